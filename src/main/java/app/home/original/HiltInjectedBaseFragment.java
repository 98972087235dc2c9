/*
 * Gives an OriginalTotalFragment its Hilt wiring. On attach it wraps the context once, builds the
 * fragment component lazily and injects the fragment through it. After that, getContext and
 * onGetLayoutInflater hand out wrapped contexts tied to this fragment, and view models come from
 * the Hilt fragment factory. Injection runs only on the first attach, and a later attach to a
 * different activity fails the state check.
 */
package app.home.original;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.tracking.ext.BindingHostFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltInjectedBaseFragment<BINDING extends ViewDataBinding> extends BindingHostFragment<BINDING> implements GeneratedComponentManager  {

    /**
     * Built lazily in generatedComponent. Being volatile, together with componentLock, lets the
     * double-checked creation publish a fully built manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * This is also the value getContext returns, so getContext yields null until the first attach.
     */
    public ContextWrapper baseContext;

    public HiltInjectedBaseFragment() {
        super();
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        // Compares the activity behind the context wrapped earlier with the new activity, so
        // reattaching to a different activity throws IllegalStateException.
        dagger.hilt.internal.Preconditions.checkState(baseContext == null || FragmentComponentManager.findActivity(baseContext) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        inject();
    }
    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        inject();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this);
    }

    /**
     * Only the first call does any work, because baseContext is set before injecting and is never
     * cleared here. The cast means that a subclass other than OriginalTotalFragment fails with
     * ClassCastException.
     */
    public final void inject() {
        if (this.baseContext == null) {
            this.baseContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            if (!this.injected) {
                this.injected = true;
                ((HiltBaseFragmentInjector) generatedComponent()).injectBaseFragment((OriginalTotalFragment) this);
            }
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        final LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Wrapping the inflater lets views inflated in this fragment see a context bound to the
        // fragment rather than the bare activity.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(layoutInflater, this));
    }

    @Override
    public Context getContext() {
        return this.baseContext;
    }

    @Override
    public final Object generatedComponent() {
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
