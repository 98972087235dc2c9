/*
 * A data-binding fragment base that sets up its own Hilt component and injects itself on attach.
 * The first onAttach wraps the host context in a FragmentContextWrapper and then injects through
 * FragmentHost. getContext and onGetLayoutInflater hand out that wrapped context, so nothing that
 * needs it works before attach. The component manager is created lazily under a lock and shared by
 * every later generatedComponent call.
 */
package app.edit.coroutine;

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

public abstract class InjectableBindingFragment<BINDING extends ViewDataBinding> extends BindingHostFragment<BINDING> implements GeneratedComponentManager<Object> {
    /**
     * Null until the first attach; getContext returns it, so before attach callers get null.
     */
    public ContextWrapper componentContext;
    public final Object componentLock = new Object();
    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager that is fully
     * built.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards injection so it happens at most once per instance, even if the wrapper is rebuilt.
     */
    public boolean injected = false;

    /**
     * The factory comes from PlayerUtilsKt and is built from this fragment.
     */
    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return PlayerUtilsKt.createFragmentViewModelFactory(this);
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // Passes on the first attach. A second attach must resolve to the same activity, because a
        // retained fragment would keep a component tied to the old one.
        PlayerUtilsKt.checkArgument(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureInjected();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureInjected();
    }

    /**
     * Only the first call does any work, because later calls see componentContext already set. If
     * both onAttach overloads run for one attach, the second call does nothing.
     */
    public final void ensureInjected() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = new ViewComponentManager.FragmentContextWrapper(context, this);
            if (!this.injected) {
                // The flag is set before binding. The cast means the instance must be an
                // EditAlarmFragment for injection to succeed.
                this.injected = true;
                ((FragmentHost) generatedComponent()).bindFragment((EditAlarmFragment) this);
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each inflater is wrapped again, so views inflated through it see a context tied to this
        // fragment.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        return this.componentContext;
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads from each building one.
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
