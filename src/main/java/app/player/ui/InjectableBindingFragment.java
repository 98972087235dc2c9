/*
 * Sets up Hilt injection for a fragment by hand. On attach it wraps the host context in a
 * FragmentContextWrapper, then injects the fragment once through a lazily built component.
 * getContext returns that wrapper, so it is null until attach runs. Inflaters are wrapped the same
 * way, so inflated views see the fragment's component.
 */
package app.player.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import app.player.util.PlayerUtilsKt;
import app.tracking.ext.BindingHostFragment;

public abstract class InjectableBindingFragment<BINDING extends ViewDataBinding> extends BindingHostFragment<BINDING> implements GeneratedComponentManager {
   public ContextWrapper contextWrapper;
   public boolean injected = false;
   public final Object componentLock = new Object();
   public volatile FragmentComponentManager componentManager;

   public InjectableBindingFragment() {
   }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // A fragment re-attached to a different activity would keep a wrapper around the old one,
        // so this check fails with the given message when the wrapper's activity differs.
        PlayerUtilsKt.checkArgument(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
    }

    @Override
    public Context getContext() {
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return PlayerUtilsKt.createFragmentViewModelFactory(this);
    }

    public final void injectIfNeeded() {
        // Both attach callbacks can reach here, and the null wrapper check makes every later call
        // a no-op.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
            if (!this.injected) {
                // The cast that follows means any subclass other than PlayerFragment fails with a
                // ClassCastException.
                this.injected = true;
                ((FragmentInjector) this.generatedComponent()).injectFragment((PlayerFragment) this);
            }
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the second check under the lock keeps two threads from creating two
        // managers.
        if (this.componentManager == null) {
            Object lock = this.componentLock;

            synchronized(lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }
}
