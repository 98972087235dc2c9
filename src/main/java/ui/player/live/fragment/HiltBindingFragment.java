package ui.player.live.fragment;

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
 * Base for a fragment whose dependencies come from a fragment-scoped generated component. The
 * subclass must be a PlayerFragment, because injectOnce casts this to that type before injecting.
 */
public abstract class HiltBindingFragment<BINDING extends ViewDataBinding> extends BindingHostFragment<BINDING> implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A second attach must come from the same activity the wrapper was built on. Otherwise the
        // check fails with the message below.
        PlayerUtilsKt.checkArgument(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectOnce();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return PlayerUtilsKt.createFragmentViewModelFactory(this);
    }

    public final void injectOnce() {
        // The wrapper is built once, on the first attach. The injected flag also keeps inject from
        // running twice.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
            if (!this.injected) {
                this.injected = true;
                ((PlayerFragmentInjector) generatedComponent()).inject((PlayerFragment) this);
            }
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public Context getContext() {
        // Returns null until injectOnce has run on attach.
        return this.contextWrapper;
    }

    @Override
    public void onAttach(Context context) {
        // The superclass attach runs before injection.
        super.onAttach(context);
        injectOnce();
    }

    @Override
    public final Object generatedComponent() {
        // Uses double-checked locking. The field is volatile, so the second null check under the
        // lock sees another thread's write, and only one manager is created.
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
