/*
 * Base fragment that sets up Hilt injection by hand. On attach it wraps the host context, then
 * injects the fragment once through HomeCategoryEntryPoint, taken from a lazily built
 * FragmentComponentManager. getContext and the layout inflater return the wrapper, and the default
 * view-model factory goes through Hilt's fragment factory, so views and view models see the
 * component.
 */
package com.dorvofen.xytx.film.category;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import org.dradanix.ioliya.base.core.BaseVMFragment;
import org.dradanix.ioliya.base.core.BaseViewModel;

public abstract class HiltBaseFragment<VM extends BaseViewModel, V extends ViewBinding> extends BaseVMFragment<VM, V>
		implements GeneratedComponentManagerHolder {


	/**
	 * Whether the fix for getContext() is disabled.
	 */
	public boolean contextGetFixDisabled = false;

	/**
	 * Created once by initContextWrapper and never reset here, so every later getContext call
	 * returns this same wrapper.
	 */
	public ContextWrapper contextWrapper;
	public final Object componentLock = new Object();
	/**
	 * volatile so the unlocked first check in componentManager sees a fully built manager that
	 * another thread published.
	 */
	public volatile FragmentComponentManager componentManagerInstance;
	/**
	 * Set before injecting, so a second onAttach does not inject again.
	 */
	public boolean injected = false;


	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		initContextWrapper();
		// Runs after initContextWrapper, so the wrapper already exists when injection starts.
		injectInjections();
	}

	public void injectInjections() {
		// The explicit cast to HomeCategoryFragment throws ClassCastException for any other
		// subclass, so only that subclass can use this base.
		if (!injected) {
			injected = true;
			((HomeCategoryEntryPoint) generatedComponent())
					.injectFragment((HomeCategoryFragment) UnsafeCasts.unsafeCast(this));
		}
	}

	@Override
	final public Object generatedComponent() {
		return componentManager().generatedComponent();
	}

	@Override
	public final FragmentComponentManager componentManager() {
		// Returns the cached componentManager instance if non-null; otherwise initializes
		// componentManager with createComponentManager().
		if (componentManagerInstance == null) {
			// Double-checked locking: the lock is taken only while the manager is null, and the
			// second check stops two threads from each creating one.
			synchronized (componentLock) {
				if (componentManagerInstance == null) {
					componentManagerInstance = createComponentManager();
				}
			}
		}
		return componentManagerInstance;
	}


	public FragmentComponentManager createComponentManager() {
		return new FragmentComponentManager(this);
	}

	@Override
	@CallSuper
	@Deprecated
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// An existing context wrapper must belong to the same activity.
		Preconditions.checkState(
				contextWrapper == null
						|| FragmentComponentManager.findActivity(contextWrapper) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments"
						+ " should not be retained.");
		initContextWrapper();
		injectInjections();
	}

	@CallSuper
	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// Clones the inflater with a Hilt context wrapper, so inflated views get this fragment's
		// component.
		return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
	}

	@Override
	public Context getContext() {
		// With the fix enabled, a detached fragment reports null; with it disabled, the cached
		// wrapper is returned even after detach.
		if (super.getContext() == null && !contextGetFixDisabled) {
			// Not attached and the fix is enabled: report no context.
			return null;
		}

		initContextWrapper();
		return contextWrapper;
	}


	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(
				this, super.getDefaultViewModelProviderFactory());
	}



	public final void initContextWrapper() {
		if (contextWrapper == null) {
			contextWrapper =
					FragmentComponentManager.createContextWrapper(super.getContext(), this);
			// The flag is read only when the wrapper is first created, from the context present at
			// that time.
			contextGetFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}
}
