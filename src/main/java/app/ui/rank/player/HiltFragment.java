/*
 * Base for PlayerRankFragment that joins Hilt's fragment component. On attach it wraps the host
 * context together with this fragment, then builds the component and injects the subclass's
 * fields. getContext(), the layout inflater and the default view model factory all go through that
 * wrapper or the helper factory. getContext() returns null until the first attach, because
 * injectIfNeeded() is what creates the wrapper. The component manager is created lazily under
 * componentLock, and every later call reuses it.
 */
package app.ui.rank.player;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import app.tracking.ext.RefreshableBindingFragment;

import androidx.lifecycle.ViewModelProvider;

import app.player.util.PlayerUtilsKt;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltFragment<T extends ViewDataBinding> extends RefreshableBindingFragment<T>
        implements GeneratedComponentManager<Object> {

    public ContextWrapper contextWrapper;
    /**
     * Volatile, so the unlocked first read in generatedComponent() sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Replaces the default factory, so default view model lookups on this fragment go through
        // PlayerUtilsKt.createFragmentViewModelFactory.
        return PlayerUtilsKt.createFragmentViewModelFactory(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // The first attach passes because no wrapper exists yet. A later attach must find the same
        // activity behind the existing wrapper, or checkArgument receives false along with the
        // message.
        PlayerUtilsKt.checkArgument(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The Context overload also calls injectIfNeeded(), so injection happens whichever
        // onAttach the framework calls. The null check and the flag stop a second call from
        // injecting again.
        injectIfNeeded();
    }

    public final void injectIfNeeded() {
        if (contextWrapper == null) {
            // super.getContext() is needed here because this class's getContext() returns the
            // wrapper, which is still null at this point.
            Context parent = super.getContext();
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(parent, this);

            // The flag is set only here, so injection runs at most once per instance.
            if (!injected) {
                // Both casts assume the component implements PlayerRankInjector and this instance
                // is a PlayerRankFragment. Otherwise they throw ClassCastException.
                injected = true;
                ((PlayerRankInjector) generatedComponent()).inject4(
                        (PlayerRankFragment) this);
            }
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater parent = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here see a context wrapped with this fragment, like the one returned by
        // getContext().
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(parent, this));
    }

    @Override
    public Context getContext() {
        return contextWrapper;
    }

    // 컴포넌트 매니저를 이중 검사 잠금으로 한 번만 생성한다.
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // The manager is built once and reused, so every call asks the same manager for its
        // component.
        return componentManager.generatedComponent();
    }

}
