/*
 * Wires a fragment into Dagger Hilt by hand. Both onAttach overloads call inject. On its first
 * run, inject wraps the host context in a fragment-scoped wrapper, then casts the lazily built
 * component to FragmentInjector and injects the fragment as a PlayerFragment. getContext and
 * onGetLayoutInflater hand out that wrapper, so inflated views see the fragment's component. A
 * non-null componentContext marks the fragment as already set up, so later attaches skip
 * injection.
 */
package app.ui.player.detail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.kakao.playball.domain.model.clip.Link;

import app.player.ui.BaseFragment;
import app.player.util.PlayerUtilsKt;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltFragment<T extends Link> extends BaseFragment<T> implements GeneratedComponentManager {
    /**
     * Null until the first inject runs, so getContext returns null before the fragment is
     * attached.
     */
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    @CallSuper
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);

        // Make sure fragment is attached to only one activity.
        ContextWrapper wrappedContext = componentContext;
        // On the first attach componentContext is still null and the check passes; a later attach
        // must resolve to the same activity or checkArgument fails.
        PlayerUtilsKt.checkArgument(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        inject();
    }

    @Override
    @CallSuper
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        inject();
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return PlayerUtilsKt.createFragmentViewModelFactory(this);
    }

    @Override
    @NonNull
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    /**
     * The body runs only while componentContext is null, so the second call from the other
     * onAttach overload does nothing; the cast to PlayerFragment means only that subclass can use
     * this base.
     */
    public final void inject() {
        if (componentContext == null) {
            this.componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            if (!injected) {
                injected = true;
                ((FragmentInjector) generatedComponent()).inject3((PlayerFragment) this);
            }
        }
    }

    @Override
    public Context getContext() {
        return componentContext;
    }

    /**
     * Gets the component managed by this provider.
     */
    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field, so concurrent callers build only one
        // FragmentComponentManager.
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
