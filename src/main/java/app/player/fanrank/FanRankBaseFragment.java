/*
 * Adds Hilt-style member injection to a data-binding fragment. The first attach wraps the host
 * context, marks the fragment injected and passes it to the generated component's injector; a
 * later attach through the Activity overload only checks that the activity is the same one.
 * getContext and the layout inflater expose the wrapper, so lookups and inflated views go through
 * the fragment's component. The component manager is built lazily under a lock and shared by all
 * callers. inject casts this to FanRankFragment, so that is the only subclass it supports.
 */
package app.player.fanrank;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.tracking.ext.RefreshableBindingFragment;
import app.player.util.PlayerUtilsKt;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class FanRankBaseFragment<T extends ViewDataBinding> extends RefreshableBindingFragment<T> implements GeneratedComponentManager<Object> {

    /**
     * Null until the first inject call. Once set, it blocks re-injection and is the value
     * getContext returns.
     */
    public ContextWrapper baseContext;
    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Once true it stays true, so the injector runs at most once for the fragment's life.
     */
    public boolean injected = false;

    @CallSuper
    @Override
    public void onAttach(@NotNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.baseContext;
        // A repeat attach passes only if the stored wrapper resolves to the same activity, so a
        // fragment reused under a new activity fails here.
        PlayerUtilsKt.checkArgument(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
    }

    @CallSuper
    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        inject();
    }

    @NotNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // ViewModels for this fragment come from the factory PlayerUtilsKt builds for it, not from
        // the default factory.
        return PlayerUtilsKt.createFragmentViewModelFactory(this);
    }

    public final void inject() {
        // Both onAttach overloads call inject and may both run for one attach; this guard makes
        // the later call a no-op.
        if (this.baseContext == null) {
            // super.getContext is needed because this class's getContext returns the wrapper,
            // which is still null at this point.
            Context super_context = super.getContext();
            this.baseContext = FragmentComponentManager.createContextWrapper(super_context, this);
            if (!this.injected) {
                this.injected = true;
                ((FanRankFragmentInjector) this.generatedComponent()).injectFanRankFragment((FanRankFragment) this);
            }
        }
    }

    @NotNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle bundle) {
        // The inflater is rebuilt on a context wrapped for this fragment, so inflated views
        // resolve through its component.
        LayoutInflater super_inflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super_inflater, this));
    }

    @Nullable
    @Override
    public Context getContext() {
        // Returns null before the first attach and the wrapper afterwards, never the raw host
        // context.
        return this.baseContext;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
