/*
 * Gives a data-bound fragment Hilt injection by hand. A lazily built FragmentComponentManager
 * supplies the component. ensureInjected, called from either onAttach, wraps the host context and
 * injects once. getContext and the layout inflater both hand out FragmentContextWrapper instances
 * tied to this fragment. Injection must run in onAttach before anything reads getContext, because
 * getContext returns the wrapper field, which stays null until then.
 */
package app.home.live;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.tracking.ext.SimpleBindingFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class BaseHiltFragment<BINDING extends ViewDataBinding> extends SimpleBindingFragment<BINDING> implements GeneratedComponentManager<Object> {

    /**
     * Volatile so that the unlocked first check in generatedComponent sees a manager fully built
     * by another thread.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    private ContextWrapper contextWrapper;

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        boolean hasAttachedContext;
        // A wrapper built during an earlier attach must belong to this same activity; reattaching
        // to a different activity fails the check below.
        if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
            hasAttachedContext = false;
        } else {
            hasAttachedContext = true;
        }
        Preconditions.checkState(hasAttachedContext,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        ensureInjected();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        ensureInjected();
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this);
    }

    protected void ensureInjected() {
        if (contextWrapper == null) {
            // The wrapper's existence marks the first attach, so later attaches neither rewrap nor
            // inject again; injected guards the inject call on its own.
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            // Injection goes through FragmentInjector, whose single method takes a
            // HomeLiveTabFragment.
            if (!injected) {
                injected = true;
                ((FragmentInjector) generatedComponent()).inject((HomeLiveTabFragment) this);
            }
        }
    }

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Wrapping the inflater's context lets views inflated for this fragment reach the
        // fragment's component.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public Context getContext() {
        return contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while the manager is still null, and the
        // second check stops two threads from each creating one.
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
