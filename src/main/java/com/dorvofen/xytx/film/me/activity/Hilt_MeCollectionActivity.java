/*
 * Connects MeCollectionActivity to a Hilt activity component. A context-available listener set up
 * in the constructor performs a single injection. That injection and generatedComponent both use
 * one ActivityComponentManager, created lazily. The manager initialises saved-state handle holders
 * after onCreate and releases them on destroy. The default ViewModel factory is replaced by Hilt's
 * wrapper around it.
 */
package com.dorvofen.xytx.film.me.activity;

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

public abstract class Hilt_MeCollectionActivity<VM extends BaseViewModel, V extends ViewBinding> extends BaseAdsActivity<VM, V> implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManager;
    public boolean injected = false;

    private void initSavedStateHandles() {
        componentManager().initSavedStateHandleHolders();
    }

    public Hilt_MeCollectionActivity() {
        // ComponentActivity fires these listeners from its onCreate, so registering here makes
        // injection precede the onCreate body.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override // androidx.activity.contextaware.OnContextAvailableListener
            public void onContextAvailable(Context context) {
                Hilt_MeCollectionActivity.this.inject();
            }
        });
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((MeCollectionActivityEntryPoint) generatedComponent()).inject((MeCollectionActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // androidx.activity.ComponentActivity, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is kept as the delegate of Hilt's activity factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public final Object componentLock = new Object();
    @Override
    public final ActivityComponentManager componentManager() {
        // The volatile fast path skips locking once set. The recheck under componentLock stops
        // concurrent callers from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override // androidx.activity.ComponentActivity
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs once super.onCreate has injected the activity, and is matched by the clear in
        // onDestroy.
        initSavedStateHandles();
    }

    @Override // androidx.appcompat.app.AppCompatActivity, androidx.fragment.app.FragmentActivity
    public void onDestroy() {
        super.onDestroy();
        componentManager().clearSavedStateHandleHolders();
    }
}
