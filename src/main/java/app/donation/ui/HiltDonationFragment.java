/*
 * Base fragment that sets up injection for DonationFragment when it is attached. On the first
 * attach it wraps the host context once, then casts the lazily built component to FragmentInjector
 * and injects this instance. getContext and the layout inflater then expose that wrapped context.
 * The component manager is created at most once under a lock, and the injected flag stops
 * injection from repeating. Subclasses must be DonationFragment, because injection casts this to
 * it.
 */
package app.donation.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.player.util.PlayerUtilsKt;
import app.tracking.ext.BindingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltDonationFragment<BINDING extends ViewDataBinding> extends BindingFragment<BINDING>
        implements GeneratedComponentManager<Object> {
    /**
     * Null until the first attach; getContext returns this field, so it returns null before
     * attach.
     */
    public ContextWrapper contextWrapper;
    public final Object componentLock = new Object();
    /**
     * volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Context contextWrapper = this.contextWrapper;
        // The first attach always passes because the wrapper is still null. A later attach to a
        // different activity than the wrapped one fails the check.
        boolean checkArgument = (contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity);
        PlayerUtilsKt.checkArgument(
                checkArgument,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );

        // injectOnce reads super.getContext(), so it must run after super.onAttach.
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
        // Both onAttach overloads can run for a single attach; this null check makes the second
        // call do nothing.
        if (this.contextWrapper == null) {
            // Uses super.getContext because the overridden getContext returns the wrapper, which
            // is still null here.
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            if (!injected) {
                injected = true;
                ((FragmentInjector) generatedComponent()).injectDonationFragment((DonationFragment) this);
            }
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterOn = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater's context again so views inflated for this fragment see the
        // fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflaterOn, this));
    }

    @Override
    public Context getContext() {
        return contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked read skips the lock once the manager exists, and
        // the locked re-check stops two threads from each building one.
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
