/*
 * Base for MyFragment that brings in injection on attach. The first attach wraps the host context
 * with the fragment component manager and injects this instance through MyInjector. After that,
 * getContext returns the wrapper, which is null before attach, and inflated views get a context
 * wrapped the same way. The component manager is built on the first generatedComponent call and
 * guarded so only one is made.
 */
package app.ui.my;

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
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltMyFragment<BINDING extends ViewDataBinding> extends BindingHostFragment<BINDING>
        implements GeneratedComponentManager<Object> {

    /**
     * Set on the first attach; its non-null value is what keeps injectOnce from running again.
     */
    public ContextWrapper contextWrapper;
    public boolean injected = false;
    public final Object componentLock = new Object();
    /**
     * volatile so the double-checked creation in generatedComponent is seen fully built by other
     * threads.
     */
    public volatile FragmentComponentManager componentManager;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        Context contextWrapper = this.contextWrapper;
        // Passes on the first attach. After that, the activity behind the stored wrapper must be
        // the one being attached, so a retained fragment moved to a new activity fails.
        boolean checkArgument = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        PlayerUtilsKt.checkArgument(
                checkArgument,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        // Runs after super.onAttach so the host context is available to injectOnce.
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectOnce();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return PlayerUtilsKt.createFragmentViewModelFactory(this);
    }

    // Wraps the host context and injects this fragment the first time it is attached.
    public final void injectOnce() {
        if (this.contextWrapper == null) {
            // Uses super.getContext because this class's getContext returns the wrapper, which is
            // still null at this point.
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            if (!injected) {
                injected = true;
                ((MyInjector) generatedComponent()).injectMyFragment((MyFragment) this);
            }
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterOn = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflaterOn, this));
    }

    @Override
    public Context getContext() {
        return contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        // Unlocked check for speed, then a locked re-check so two threads cannot each create a
        // manager.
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
