/*
 * Connects DisclaimerActivity, a BaseVMActivity, to a Hilt activity component. The constructor
 * registers a listener that injects the activity once a context is available. A single lazily
 * created ActivityComponentManager supplies the component for that injection and for
 * generatedComponent. It also holds saved-state handle holders, which are set up after onCreate
 * and cleared on destroy. The ViewModel factory goes through Hilt's activity factory.
 */
package com.dorvofen.xytx.film.me.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import org.dradanix.ioliya.base.core.BaseVMActivity;
import org.dradanix.ioliya.base.core.BaseViewModel;

public abstract class Hilt_DisclaimerActivity<VM extends BaseViewModel, V extends ViewBinding> extends BaseVMActivity<VM, V> implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManager;
    public boolean injected = false;

    private void initSavedStateHandles() {
        componentManager().initSavedStateHandleHolders();
    }

    public Hilt_DisclaimerActivity() {
        // Must run at construction so the listener is in place before ComponentActivity's onCreate
        // dispatches context-available callbacks.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override // androidx.activity.contextaware.OnContextAvailableListener
            public void onContextAvailable(Context context) {
                Hilt_DisclaimerActivity.this.inject();
            }
        });
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // androidx.activity.ComponentActivity, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory as the delegate of Hilt's activity factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            // The flag is set first, so a repeated callback does nothing. The cast requires this
            // object to be a DisclaimerActivity.
            this.injected = true;
            ((DisclaimerActivityEntryPoint) generatedComponent()).inject((DisclaimerActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public final Object componentLock = new Object();
    @Override
    public final ActivityComponentManager componentManager() {
        // The first null check avoids the lock on every call after creation. The second, under
        // componentLock, keeps a racing thread from building a second manager.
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
        // Runs after super.onCreate has dispatched the listener, so the activity is already
        // injected. It is undone in onDestroy.
        initSavedStateHandles();
    }

    @Override // androidx.appcompat.app.AppCompatActivity, androidx.fragment.app.FragmentActivity
    public void onDestroy() {
        super.onDestroy();
        componentManager().clearSavedStateHandleHolders();
    }
}
