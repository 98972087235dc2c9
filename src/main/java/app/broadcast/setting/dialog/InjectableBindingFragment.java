/*
 * Base for binding fragments that take part in Hilt injection. On attach it wraps the host context
 * in a fragment context wrapper and, once per instance, injects through the fragment's generated
 * component. Layout inflation and getContext go through that wrapper, and the default view-model
 * factory comes from a player utility, so subclasses see the wrapped context. The component
 * manager is created lazily with double-checked locking.
 */
package app.broadcast.setting.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.player.util.PlayerUtilsKt;
import app.tracking.ext.BindingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableBindingFragment<BINDING extends ViewDataBinding> extends BindingFragment<BINDING> implements GeneratedComponentManager<Object> {

    /**
     * Null until the first attach, so getContext returns null before onAttach.
     */
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Called from both onAttach overloads, and the wrapper null check turns the later call into a
     * no-op. The casts require the component to implement BroadcastTermsInjector and this instance
     * to be a BroadcastTermsDialogFragment, or a ClassCastException follows.
     */
    public final void injectIfNecessary() {
        if (this.contextWrapper == null) {
            this.contextWrapper =
                    new FragmentContextWrapper(super.getContext(), this);

            if (!injected) {
                this.injected = true;
                ((BroadcastTermsInjector) this.generatedComponent()).inject((BroadcastTermsDialogFragment) this);
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper contextWrapper = this.contextWrapper;
        // The condition holds on first attach, when no wrapper exists yet, or when the wrapper's
        // activity is the one now attaching.
        PlayerUtilsKt.checkArgument(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");

        injectIfNecessary();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        injectIfNecessary();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {

        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wrapping the inflater gives views inflated by this fragment the fragment-scoped context.
        return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public Context getContext() {
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return PlayerUtilsKt.createFragmentViewModelFactory(this);
    }

    @Override
    public final Object generatedComponent() {

        // The volatile field plus the second check inside the lock make sure only one manager is
        // created when threads race here.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
