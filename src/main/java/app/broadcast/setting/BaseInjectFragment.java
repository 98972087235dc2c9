package app.broadcast.setting;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import c2.r.e0;

import app.tracking.ext.BindingFragment;

/**
 * Wraps the fragment context for the dependency component and injects {@link BroadcastSettingFragment} once.
 */
public abstract class BaseInjectFragment<BINDING extends ViewDataBinding> extends BindingFragment<BINDING> implements e2.a.b.b {
	/**
	 * Stays null until the first inject call. Until then e0() returns null.
	 */
	public ContextWrapper componentContext;
	public volatile e2.a.a.c.c.e componentManager;
	public final Object componentLock;
	/**
	 * Ensures injection happens at most once per instance.
	 */
	public boolean injected;

	public BaseInjectFragment() {
		this.componentLock = new Object();
		this.injected = false;
	}

	@Override
	public void D0(Activity activity) {
		I = true;
		final ContextWrapper wrapper = this.componentContext;
		g.a.c.a.s.a.d(wrapper == null || e2.a.a.c.c.e.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		// Both attach callbacks call inject. Repeat calls do nothing once componentContext is set.
		inject();
	}

	@Override
	public void E0(Context context) {
		super.E0(context);
		inject();
	}

	@Override
	public e0.b F() {
		return g.a.c.a.s.a.q(this);
	}

	public final void inject() {
		if (this.componentContext == null) {
			Context superContext = super.e0();
			// Wraps the context from super.e0() so lookups made through this fragment's context
			// reach its component.
			this.componentContext = new e2.a.a.c.c.g_2.a(superContext, this);

			if (!this.injected) {
				// The flag is set before injecting, so a re-entrant call does not inject twice.
				this.injected = true;
				((BroadcastSettingInjector) this.h()).inject10((BroadcastSettingFragment) this);
			}
		}
	}

	@Override
	public LayoutInflater P0(Bundle savedInstanceState) {
		LayoutInflater inflater = super.P0(savedInstanceState);
		// Views are inflated through a wrapped inflater, so they see the same component context.
		return LayoutInflater.from(new e2.a.a.c.c.g_2.a(inflater, this));
	}

	@Override
	public Context e0() {
		return this.componentContext;
	}

	@Override
	public final Object h() {
		// Double-checked locking. The volatile field lets other threads see the fully built
		// manager without taking the lock.
		if (this.componentManager == null) {
			synchronized (this.componentLock) {
				if (this.componentManager == null) {
					this.componentManager = new e2.a.a.c.c.e(this);
				}
			}
		}

		return this.componentManager.h();
	}
}
