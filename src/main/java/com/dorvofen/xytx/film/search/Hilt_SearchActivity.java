/*
 * Base class of SearchActivity that injects dependencies into it once, as soon as a context is
 * available, through a lazily built ActivityComponentManager. The constructor registers the
 * injection listener, so injection runs inside ComponentActivity's onCreate before the saved-state
 * handle holders are initialized. onDestroy clears those holders. The default view model factory
 * is wrapped so that view models are supplied through the component.
 */
package com.dorvofen.xytx.film.search;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.dorvofen.xytx.film.base.BaseAdsActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import org.dradanix.ioliya.base.core.BaseViewModel;

/**
 * Hilt 生成的基类（用户不可见）。
 * 负责 Hilt 注入、SavedStateHandle 初始化、ActivityComponentManager 管理。
 */
public abstract class Hilt_SearchActivity<VM extends BaseViewModel, V extends ViewBinding>
        extends BaseAdsActivity<VM, V> implements GeneratedComponentManagerHolder {

    /**
     * Volatile so that a manager published by one thread is seen fully built by others during
     * double-checked locking.
     */
    public volatile ActivityComponentManager cachedComponentManager;
    public final Object componentLock = new Object();
    /**
     * Set before injecting, so a repeated call, including one made during injection, does nothing.
     */
    public boolean injected = false;

    public Hilt_SearchActivity() {
        registerContextListener();
    }

    /** 注册 Context 可用监听，在 Context 可用时执行 inject() */
    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    /** 初始化 SavedStateHandle 持有者 */
    private void initSavedStateHandles() {
        componentManager().initSavedStateHandleHolders();
    }

    /** 触发 Hilt 依赖注入，只执行一次 */
    public void inject() {
        if (!injected) {
            injected = true;
            ((SearchActivityInjector) generatedComponent())
                    .inject((SearchActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory rather than replacing it.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // The first check avoids taking the lock once a manager exists; the second, inside the
        // lock, ensures that only one manager is ever created.
        if (cachedComponentManager == null) {
            synchronized (componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, by which point injection has already happened through the
        // context listener.
        initSavedStateHandles();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Holders are cleared only after the superclass has finished its own teardown.
        componentManager().clearSavedStateHandleHolders();
    }
}
