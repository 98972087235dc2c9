/*
 * Base fragment that wires Hilt injection. On attach it wraps the base context once, creates the
 * fragment component under a lock, and injects the fragment a single time. getContext and the
 * layout inflater both go through Hilt's FragmentContextWrapper, and default view models come from
 * createFragmentViewModelFactory. Injection happens in onAttach, before subclass lifecycle methods
 * read injected fields.
 */
package app.alarm.push;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import app.tracking.ext.BindingHostFragment;
import app.player.util.PlayerUtilsKt;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBaseFragment<BINDING extends ViewDataBinding> extends BindingHostFragment<BINDING> implements GeneratedComponentManager<Object> {
    /**
     * Stays null until the first attach, so getContext returns null before onAttach.
     */
    public ContextWrapper hiltContext;
    /**
     * Marked volatile so the double-checked locking in generatedComponent sees a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.hiltContext;
        boolean sameActivity = true;
        // Refuses to reattach to a different activity, because the wrapper from the first attach
        // would still point at the old one.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        PlayerUtilsKt.checkArgument(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Both onAttach overloads call injectOnce, whose null check on hiltContext turns any later
        // call into a no-op.
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectOnce();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // createViewModelLazy uses this factory when its factory producer is null.
        return PlayerUtilsKt.createFragmentViewModelFactory(this);
    }

    // Wraps the base context for Hilt and injects this fragment the first time only.
    public final void injectOnce() {
        if (this.hiltContext == null) {
            // Uses super.getContext because this class's own getContext returns hiltContext, which
            // is still null at this point.
            this.hiltContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            if (!this.injected) {
                this.injected = true;
                ((FragmentInjector) generatedComponent()).injectFragment((AlarmSetFragment) this);
            }
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Views inflated by this fragment get a Hilt-aware context.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public Context getContext() {
        return this.hiltContext;
    }

    @Override
    public final Object generatedComponent() {
        // The outer check avoids locking once the manager exists; the inner check stops two
        // threads from both creating one.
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
