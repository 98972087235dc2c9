/*
 * Sets up dependency injection for a binding fragment. On attach it wraps the host context in a
 * fragment context wrapper and returns that wrapper from getContext. It then injects the fields of
 * BroadcastSettingFragment exactly once through a component that is built lazily. Layout inflaters
 * are wrapped the same way, and the component manager is created only once, under a lock.
 */
package app.broadcast.setting;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import androidx.lifecycle.ViewModelProvider;

import app.player.util.PlayerUtilsKt;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import app.tracking.ext.BindingFragment;

/**
 * Wraps the fragment context for the dependency component and injects {@link BroadcastSettingFragment} once.
 */
public abstract class BaseInjectFragment<BINDING extends ViewDataBinding> extends BindingFragment<BINDING> implements GeneratedComponentManager<Object> {
	/**
	 * Null until the first attach. getContext returns it, so getContext is null before attach, and
	 * inject() treats a non-null value as the sign that setup has already run.
	 */
	public ContextWrapper componentContext;
	public volatile FragmentComponentManager componentManager;
	public final Object componentLock;
	public boolean injected;

	public BaseInjectFragment() {
		this.componentLock = new Object();
		this.injected = false;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		final ContextWrapper wrapper = this.componentContext;
		// A repeated attach is accepted only when it is for the same activity that the existing
		// wrapper belongs to.
		PlayerUtilsKt.checkArgument(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		inject();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		inject();
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return PlayerUtilsKt.createFragmentViewModelFactory(this);
	}

	/**
	 * A repeated call does nothing once the wrapper exists, so both onAttach overrides may call
	 * it. The cast below requires every subclass to be BroadcastSettingFragment.
	 */
	public final void inject() {
		if (this.componentContext == null) {
			Context superContext = super.getContext();
			this.componentContext = new ViewComponentManager.FragmentContextWrapper(superContext, this);

			if (!this.injected) {
				this.injected = true;
				((BroadcastSettingInjector) this.generatedComponent()).inject10((BroadcastSettingFragment) this);
			}
		}
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
	}

	@Override
	public Context getContext() {
		return this.componentContext;
	}

	@Override
	public final Object generatedComponent() {
		// Double-checked locking on the volatile field builds the manager once, even if several
		// threads ask for it at the same time.
		if (this.componentManager == null) {
			synchronized (this.componentLock) {
				if (this.componentManager == null) {
					this.componentManager = new FragmentComponentManager(this);
				}
			}
		}

		return this.componentManager.generatedComponent();
	}
}
