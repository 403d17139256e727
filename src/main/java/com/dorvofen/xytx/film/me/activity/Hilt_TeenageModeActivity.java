/*
 * Gives TeenageModeActivity a lazily created ActivityComponentManager, which generatedComponent
 * reads. The manager sets up saved-state handle holders after onCreate and clears them after
 * onDestroy. The default ViewModel factory is wrapped by Hilt's activity factory.
 */
package com.dorvofen.xytx.film.me.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.dorvofen.xytx.film.base.BaseAdsActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import org.dradanix.ioliya.base.core.BaseViewModel;

public abstract class Hilt_TeenageModeActivity<VM extends BaseViewModel, V extends ViewBinding> extends BaseAdsActivity<VM, V> implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManager;

    private void initSavedStateHandles() {
        componentManager().initSavedStateHandleHolders();
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        // The manager is created on the first call to this method, if it does not exist yet.
        return componentManager().generatedComponent();
    }

    @Override // androidx.activity.ComponentActivity, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the superclass factory, which serves as its delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public final Object componentLock = new Object();
    @Override
    public final ActivityComponentManager componentManager() {
        // The volatile read lets calls after creation skip the lock. The recheck under
        // componentLock stops racing threads from building two managers.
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
        // Runs after super.onCreate, so the base class has finished its own setup first.
        initSavedStateHandles();
    }

    @Override // androidx.appcompat.app.AppCompatActivity, androidx.fragment.app.FragmentActivity
    public void onDestroy() {
        super.onDestroy();
        // Clears the holders set up in onCreate, after the superclass has finished destroying.
        componentManager().clearSavedStateHandleHolders();
    }
}
