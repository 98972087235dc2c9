/*
 * Base search-tab fragment that builds its own injection component and fills a
 * SearchClipFragment's fields when it is attached. Attaching calls inject(), which wraps the host
 * context once and requests member injection through the component. That component is created
 * lazily under a lock and then shared. Afterwards getContext and the layout inflater expose
 * wrappers tied to this fragment.
 */
package app.search.clip;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.player.util.PlayerUtilsKt;
import app.search.SearchTabFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableFragment extends SearchTabFragment implements GeneratedComponentManager<Object> {
    /**
     * Null until the first inject(), and getContext() returns it, so it reads null before attach.
     */
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A second attach must resolve to the same activity; the first attach passes because the
        // wrapper is still null.
        PlayerUtilsKt.checkArgument(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
     * Runs once per instance: the wrapper check and the injected flag stop repeat injection. The
     * cast means only SearchClipFragment instances can be injected.
     */
    public final void inject() {
        if (contextWrapper == null) {
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            if (!injected) {
                injected = true;
                ((ClipFragmentInjector)generatedComponent()).inject((SearchClipFragment)this);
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
        return contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking; the volatile field makes a manager built by one thread visible
        // to the others.
        if (componentManager == null)
            synchronized(componentLock) {
                if (componentManager == null)
                    componentManager = new FragmentComponentManager(this);
            }
        return componentManager.generatedComponent();
    }
}
