/*
 * Joins Dagger Hilt to the ad fragment base: on attach it builds a context wrapper bound to this
 * fragment, lazily creates one FragmentComponentManager and injects fields at most once through
 * FreeDurationTaskFragmentInjector. getContext and onGetLayoutInflater hand out wrapped contexts,
 * so callers and inflated views see the fragment component. injectOnce needs the component, which
 * componentManager creates on first use.
 */
package com.dorvofen.xytx.film.task;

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

public abstract class HiltBindingFragment<VM extends BaseViewModel, V extends ViewBinding> extends BaseAdFragment<VM, V>
        implements GeneratedComponentManagerHolder {
    /**
     * Read from Hilt's flag when the wrapper is first built; while false, getContext returns null
     * whenever the base fragment has no context.
     */
    public boolean contextFixDisabled = false;
    public volatile FragmentComponentManager componentManagerInstance;
    public ContextWrapper contextWrapper;
    public final Object componentLock = new Object();
    /**
     * Set before inject runs and never cleared here, so both attach callbacks, or a later
     * re-attach, inject at most once per instance.
     */
    public boolean injectionDone = false;

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void injectOnce() {
        if (!injectionDone) {
            injectionDone = true;
            // The cast requires this instance to be a FreeDurationTaskFragment; inject then fills
            // that subclass's injected fields.
            FreeDurationTaskFragmentInjector injector = (FreeDurationTaskFragmentInjector) generatedComponent();
            FreeDurationTaskFragment frag = UnsafeCasts.unsafeCast(this);
            injector.inject(frag);
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second null test stops two threads from each creating a manager.
        if (componentManagerInstance == null) {
            synchronized (componentLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper cw = contextWrapper;
        // Must run before ensureContextWrapper, because that method keeps an existing wrapper;
        // attaching to a different activity fails here instead of reusing a wrapper tied to the
        // old one.
        Preconditions.checkState(
                cw == null || FragmentComponentManager.findActivity(cw) == activity,
                "onAttach called multiple times with different Context! " +
                "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater base = super.onGetLayoutInflater(savedInstanceState);
        return base.cloneInContext(FragmentComponentManager.createContextWrapper(base, this));
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }
}
