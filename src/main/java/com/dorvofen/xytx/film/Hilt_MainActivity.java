/*
 * Supplies the dependency-injection plumbing that MainActivity inherits: a lazily built Hilt
 * ActivityComponentManager, a one-time inject call through MainActivityEntryPoint, and a
 * Hilt-wrapped view-model factory. Injection is triggered by a listener that the constructor
 * registers, which runs when the activity's context becomes available. onCreate sets up the
 * saved-state handle holders after the superclass has run, and onDestroy clears them after the
 * superclass has finished.
 */
package com.dorvofen.xytx.film;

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

public abstract class Hilt_MainActivity<VM extends BaseViewModel, V extends ViewBinding> extends BaseAdsActivity<VM, V> implements GeneratedComponentManagerHolder {
    /**
     * Volatile, so a thread that sees this field non-null outside the lock also sees a fully built
     * manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock;

    /**
     * Set to true before inject runs, so any second call, even one made during injection, returns
     * at once.
     */
    public boolean injected;

    public Hilt_MainActivity() {
        this.componentManagerLock = new Object();
        this.injected = false;
        this.registerContextListener();
    }

    private void initSavedStateHandles() {
        this.componentManager().initSavedStateHandleHolders();
    }

    public void injectActivity() {
        if (!this.injected) {
            this.injected = true;
            ((MainActivityEntryPoint)this.generatedComponent()).inject((MainActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory creates Hilt view models and falls back to the superclass factory for all
        // others.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Lazily created with double-checked locking
        if (this.componentManager == null) {
            synchronized(this.componentManagerLock) {
                // Checked again under the lock because another thread may have created the manager
                // between the first check and taking the lock.
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public final void registerContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_MainActivity.this.injectActivity();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initSavedStateHandles();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.componentManager().clearSavedStateHandleHolders();
    }
}
