/*
 * Adds dependency injection and saved-state holder handling to the video player screen, on top of
 * an ad-capable view-model activity base. The constructor registers a context listener whose
 * inject call gets PlayerVideoActivityEntryPoint from the activity component and fills the
 * subclass's fields, at most once. One lazily built ActivityComponentManager backs injection, the
 * wrapped view-model factory, holder setup in onCreate and holder cleanup in onDestroy.
 */
package com.dorvofen.xytx.film.player;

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

public abstract class Hilt_PlayerVideoActivity<VM extends BaseViewModel, V extends ViewBinding> extends BaseAdsActivity<VM, V> implements GeneratedComponentManagerHolder {
    /**
     * Volatile, so a manager assigned inside the synchronized block is fully visible to threads
     * that read it without locking.
     */
    public volatile ActivityComponentManager cachedComponentManager;
    /**
     * Keeps inject idempotent: it is flipped before injecting, so any later context callback does
     * nothing.
     */
    public boolean injected = false;
    public final Object componentLock = new Object();

    public Hilt_PlayerVideoActivity() {
        registerContextListener();
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((PlayerVideoActivityEntryPoint) generatedComponent()).inject((PlayerVideoActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    private void initSavedStateHandles() {
        componentManager().initSavedStateHandleHolders();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the base factory so component-provided view models can be created, and other view
        // models still come from the default factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked: the lock is taken only while the manager is null, and the inner test
        // keeps two threads from building two managers.
        if (cachedComponentManager == null) {
            synchronized (componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHandles();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        componentManager().clearSavedStateHandleHolders();
    }
}
