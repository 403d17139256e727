/*
 * Base activity that injects FrontMatterActivity through Hilt's activity component. A listener
 * registered in the constructor injects once when the context becomes available. A lazily built
 * component manager serves both injection and the ViewModel factory. onCreate initialises the
 * manager's saved-state holders and onDestroy clears them.
 */
package com.dorvofen.xytx.film.launcher;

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

public abstract class Hilt_FrontMatterActivity<VM extends BaseViewModel,V extends ViewBinding> extends BaseAdsActivity<VM,V> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the double-checked creation in componentManager publishes a fully built manager.
   */
  public volatile ActivityComponentManager activityComponentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Keeps injection to a single run even if the context-available callback fires more than once.
   */
  public boolean injected = false;

  /**
   * Registering here, before onCreate, means injection runs when the activity dispatches context
   * availability at the start of its onCreate, ahead of subclass code.
   */
  public Hilt_FrontMatterActivity() {
    this.registerContextListener();
  }

  private void registerContextListener() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectOnContextAvailable();
      }
    });
  }

  private void initSavedStateHolders() {
    this.componentManager().initSavedStateHandleHolders();
  }

  public void injectOnContextAvailable() {
    if (!injected) {
      // Set before inject, so a nested call during injection returns without injecting again.
      injected = true;
      ((FrontMatterActivityInjector) generatedComponent()).inject((FrontMatterActivity)UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The unlocked check skips locking after creation; the locked check stops two threads from
    // each building a manager.
    if (activityComponentManager == null) {
      synchronized(componentManagerLock) {
        if (activityComponentManager == null) {
          activityComponentManager = createComponentManager();
        }
      }
    }
    return activityComponentManager;
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Paired with clearSavedStateHandleHolders in onDestroy, so the holders exist only between
    // these two callbacks.
    initSavedStateHolders();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    componentManager().clearSavedStateHandleHolders();
  }
}
