/*
 * Base fragment that connects OneFragment to Hilt's fragment component. Each onAttach overload
 * wraps the host context, then injects fields once through OneFragmentInjector, so the wrapper is
 * in place before injection. A single lazily built component manager backs injection, getContext
 * and the layout inflater, and ViewModels are created through Hilt's fragment factory with the
 * superclass factory as fallback.
 */
package com.dorvofen.xytx.film.home.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.dorvofen.xytx.film.base.BaseAdFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import org.dradanix.ioliya.base.core.BaseViewModel;

public abstract class Hilt_OneFragment<VM extends BaseViewModel,V extends ViewBinding> extends BaseAdFragment<VM,V> implements GeneratedComponentManagerHolder {
  /**
   * Host context wrapped for this fragment; stays null until the first attach, after which it is
   * reused.
   */
  public ContextWrapper contextWrapper;

  /**
   * Assigned together with the wrapper, so it cannot be true while the wrapper is still null.
   */
  public boolean fragmentGetContextFixDisabled = false;

  /**
   * Volatile so that threads reading it outside the lock in componentManager see a fully built
   * manager.
   */
  public volatile FragmentComponentManager cachedComponentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Prevents a second injection, since both onAttach overloads reach injectIfNeeded.
   */
  public boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectIfNeeded();
  }

  /**
   * Does nothing once a wrapper exists; a later attach keeps the first wrapper.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fragmentGetContextFixDisabled =
              FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void injectIfNeeded() {
    if (!injected) {
      // Marked before inject is called, so re-entering this method during injection returns
      // without injecting again.
      injected = true;
      ((OneFragmentInjector) generatedComponent()).inject((OneFragment)UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  // While detached this returns null, unless the get-context fix is disabled.
  @Override
  public Context getContext() {
    // Because the flag implies a wrapper exists, a detached fragment with the fix disabled gets
    // the wrapper from its last attach.
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory handles the ViewModels it can create and delegates the rest to the superclass
    // factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the first check avoids the lock after creation, the second keeps two
    // threads from building separate managers.
    if (cachedComponentManager == null) {
      synchronized(componentManagerLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  /**
   * Called from componentManager at most once per instance, under the lock.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Deprecated
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // An existing wrapper must belong to the same activity.
    Preconditions.checkState(wrappedContext == null
                    || FragmentComponentManager.findActivity(wrappedContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments "
                    + "should not be retained.");
    // Since the wrapper is never rebuilt, the check above is what rejects reattaching to a
    // different activity.
    ensureContextWrapper();
    injectIfNeeded();
  }

  // Inflate views with a context wrapped by the fragment's component manager.
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone keeps the original inflater's setup and differs only in its wrapped context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
