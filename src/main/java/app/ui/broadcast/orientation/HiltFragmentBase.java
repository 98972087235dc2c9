/*
 * A base fragment that creates a Hilt fragment component and injects the fragment when it is
 * attached. initComponent wraps the host context and injects, guarded by componentContext and
 * injected, so both onAttach overloads can call it without repeating work. getContext and
 * onGetLayoutInflater hand out component-aware contexts, and the component manager is created
 * lazily under a lock.
 */
package app.ui.broadcast.orientation;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import app.player.util.PlayerUtilsKt;
import app.tracking.ext.BindingHostFragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

@TargetApi(21)
public abstract class HiltFragmentBase<BINDING extends ViewDataBinding> extends BindingHostFragment<BINDING> implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltFragmentBase() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A retained fragment reattached to a different activity fails this check, since its
        // wrapped context would still refer to the earlier activity.
        PlayerUtilsKt.checkArgument(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponent();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return PlayerUtilsKt.createFragmentViewModelFactory(this);
    }

    public final void initComponent() {
        if (this.componentContext == null) {
            // componentContext stays null until the first attach, so getContext returns null
            // before then.
            this.componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            // The casts require the component to implement FragmentInjector and this object to be
            // a BroadcastOrientationFragment; either mismatch throws ClassCastException.
            if (!this.injected) {
                this.injected = true;
                ((FragmentInjector) generatedComponent()).inject((BroadcastOrientationFragment) this);
            }
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wrapping the inflater's context ties the views inflated for this fragment to its
        // component.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public Context getContext() {
        return this.componentContext;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second null check inside the lock stops two threads from each building a manager.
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
