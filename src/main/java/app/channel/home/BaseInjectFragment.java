/*
 * Hilt fragment base whose setup runs in a fixed order. Either onAttach overload calls inject,
 * which on the first call builds the context wrapper and then injects the fragment through the
 * generated component. The component manager is created lazily on first use, and the layout
 * inflater is wrapped so that inflated views can reach the fragment's component. getContext
 * returns the wrapper, so it is null until the first attach.
 */
package app.channel.home;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.player.util.PlayerUtilsKt;

import app.tracking.ext.BindingHostFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Fragment supertype that sets up the Hilt component and injects {@link ChannelHomeFragment}.
 * @param <BINDING>
 */
public abstract class BaseInjectFragment<BINDING extends ViewDataBinding> extends BindingHostFragment<BINDING> implements GeneratedComponentManager<Object> {

    /**
     * Set once by inject from the base context. Later attaches leave it unchanged.
     */
    public ContextWrapper contextWrapper;
    /**
     * Volatile with double-checked locking on componentLock, so concurrent callers create at most
     * one manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Keeps injection to a single run even if inject is reached again.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wrapping the inflater lets views inflated by this fragment resolve the fragment's Hilt
        // component.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A repeated attach must come from the same activity, because the wrapper and the injected
        // objects from the first attach are kept.
        PlayerUtilsKt.checkArgument(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        inject();
    }

    public final void inject() {
        if (contextWrapper == null) {
            // super.getContext is used because this class's getContext returns the wrapper, which
            // is still null at this point.
            Context context = super.getContext();
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);

            if (!injected) {
                injected = true;
                ((ChannelHomeInjector) generatedComponent()).inject((ChannelHomeFragment) this);
            }
        }
    }

    @Override
    public Context getContext() {
        // Returns the Hilt wrapper rather than the base context. It is null until inject has run.
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models are created by the factory from createFragmentViewModelFactory instead of
        // the default one.
        return PlayerUtilsKt.createFragmentViewModelFactory(this);
    }
}
