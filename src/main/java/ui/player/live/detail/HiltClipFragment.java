/*
 * Base fragment that adds Hilt injection to the live detail screen. On first attach it wraps the
 * base context in a FragmentContextWrapper and injects the fragment through the lazily built
 * component. getContext returns that wrapper, so it is null until attach, and each layout inflater
 * is rebuilt around a fragment-aware wrapper. Injection casts the instance to LivePlayerFragment,
 * so that is the subclass this base expects.
 */
package ui.player.live.detail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.player.ui.BaseFragment;
import app.player.util.PlayerUtilsKt;

import com.kakao.playball.domain.model.clip.Link;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltClipFragment<T extends Link> extends BaseFragment<T> implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    public final Object componentLock;
    public volatile FragmentComponentManager componentManager;
    public boolean injected;

    public HiltClipFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        final Context componentContext = this.componentContext;
        // A second attach from a different activity fails this check, because the stored wrapper
        // still refers to the first activity.
        PlayerUtilsKt.checkArgument(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        injectIfNeeded();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
       return PlayerUtilsKt.createFragmentViewModelFactory(this);
    }

    public final void injectIfNeeded() {
        if (componentContext == null) {
        // This must call super, because this class's getContext returns the wrapper, which is
        // still null here.
        final Context baseContext = super.getContext();
        this.componentContext = new FragmentContextWrapper(baseContext, this);
        // Injection sits inside the null-wrapper branch, so later attaches keep the first wrapper
        // and never inject twice.
        if (!injected) {
            injected = true;
            ((LiveDetailFragmentInjector) this.generatedComponent()).inject6((LivePlayerFragment)this);
        }
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
       final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is rebuilt on a wrapper tied to this fragment, so views inflated through it
        // get a context linked to the fragment's component.
        return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public Context getContext() {
        return componentContext;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the lock stops two threads from building two managers.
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
