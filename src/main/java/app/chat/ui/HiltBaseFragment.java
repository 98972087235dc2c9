/*
 * Base dialog fragment wired into Hilt injection. On the first attach it wraps the base context,
 * injects itself as a ChatInputDialog through the generated component, and from then on getContext
 * returns that wrapper. The component manager is built lazily under a lock. Inflaters are wrapped
 * so that inflated views see the fragment's component.
 */
package app.chat.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.player.util.PlayerUtilsKt;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBaseFragment extends DialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Null until the first attach, and getContext returns it, so getContext gives null before
     * attach.
     */
    public ContextWrapper contextWrapper;
    /**
     * Volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * Keeps injection to a single time.
     */
    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        // Marks the call as handled, as the base implementation would.
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Reattaching to a different activity after the wrapper exists fails this check; the
        // Context overload makes no such check.
        PlayerUtilsKt.checkArgument(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return PlayerUtilsKt.createFragmentViewModelFactory(this);
    }

    // Wraps the context once and injects the fragment on the first attach.
    public final void injectIfNeeded() {
        if (contextWrapper == null) {
            // Reads the base context through super, because this class's getContext still returns
            // the null wrapper at this point.
            Context context = super.getContext();
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
            if (!injected) {
                injected = true;
                ((FragmentInjector) generatedComponent()).injectChatInputDialog((ChatInputDialog) this);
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
        return contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
