/*
 * Adds Hilt injection to a search tab fragment. On first attach it wraps the host context and
 * injects the fragment once through FragmentInjector, using a component that is built lazily under
 * a lock. After that, getContext and the layout inflater hand out wrapped contexts so views
 * created under the fragment can reach its component. It also supplies the default view model
 * factory.
 */
package app.search.list.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.search.SearchTabFragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class BaseSearchFragment extends SearchTabFragment implements dagger.hilt.internal.GeneratedComponentManager {

    /**
     * Null until the first attach, so getContext returns null before then.
     */
    public ContextWrapper contextWrapper;

    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    /**
     * Guards the one-time creation of componentManager in generatedComponent.
     */
    public final Object componentLock = new Object();

    /** Tracks if the injection has occurred or not. */
    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The wrapped context must belong to the activity being attached to.
        app.player.util.PlayerUtilsKt.checkArgument(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNecessary();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both attach overloads call injectIfNecessary; its null check keeps a second call from
        // wrapping or injecting again.
        injectIfNecessary();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return app.player.util.PlayerUtilsKt.createFragmentViewModelFactory(this);
    }

    /**
     * Wraps the context on first attach and injects the fragment once.
     */
    public final void injectIfNecessary() {
        // Once set, the wrapper is never replaced, so later attaches keep the first context.
        if (contextWrapper == null) {
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            if (!injected) {
                // The flag is set before inject runs; the cast to SearchChannelFragment means any
                // other subclass reaching this line throws a ClassCastException.
                injected = true;
                ((FragmentInjector) generatedComponent()).inject((SearchChannelFragment) this);
            }
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater so inflated views see the fragment's component context.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(layoutInflater, this));
    }

    @Override
    public Context getContext() {
        // Returns the wrapper rather than the raw host context, so lookups through it can find the
        // fragment's component.
        return contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        // Lazily creates the component manager with double-checked locking.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        // The volatile field lets the unlocked first check see a fully built manager, and the
        // second check inside the lock stops two threads from each building one.
        return componentManager.generatedComponent();
    }
}
