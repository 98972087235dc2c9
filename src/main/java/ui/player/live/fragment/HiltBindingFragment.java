/*
 * Base for the live player's binding fragment that adds Hilt injection on first attach. It stores
 * a FragmentContextWrapper around the base context, then injects through the component after
 * casting itself to PlayerFragment. getContext returns that wrapper, so it is null until attach,
 * and each layout inflater is rebuilt on a fragment-aware wrapper. The component manager is built
 * once with double-checked locking.
 */
package ui.player.live.fragment;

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
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBindingFragment<BINDING extends ViewDataBinding> extends BindingHostFragment<BINDING> implements GeneratedComponentManager {
    public boolean injected;
    public final Object componentLock;
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;

    public HiltBindingFragment() {
        componentLock = new Object();
        injected = false;
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        final Context componentContext = this.contextWrapper;
        // Re-attaching to a different activity fails this check, since the wrapper still refers to
        // the first activity.
        PlayerUtilsKt.checkArgument(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        this.injectIfNeeded();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models created without an explicit factory come from the factory built here for
        // this fragment.
        return PlayerUtilsKt.createFragmentViewModelFactory(this);
    }

    public final void injectIfNeeded() {
        if (contextWrapper == null) {
            // This must call super, because this class's getContext returns the wrapper, which is still
            // null here.
            final Context baseContext = super.getContext();
            contextWrapper = new FragmentContextWrapper(baseContext, this);
            // Injection sits inside the null-wrapper branch, so later attaches keep the first
            // wrapper and skip injection.
            if (!injected) {
                injected = true;
                ((PlayerFragmentInjector) this.generatedComponent()).inject((PlayerFragment) this);
            }
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Rebuilding the inflater on a wrapper tied to this fragment gives inflated views a
        // context linked to the fragment's component.
        return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public Context getContext() {
        return this.contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field lets the unlocked read see a fully built manager, and the lock stops
        // two threads from building two managers.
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
