package ui.player.live.detail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import c2.r.ViewModelProvider;

import app.player.ui.BaseFragment;
import app.player.util.PlayerUtilsKt;

import com.kakao.playball.domain.model.clip.Link;

import e2.a.a.c.c.FragmentComponentManager;
import e2.a.a.c.c.g_2.FragmentContextWrapper;
import e2.a.b.GeneratedComponentManager;

/**
 * Base for a fragment injected from a fragment-scoped generated component. The subclass must be a
 * LivePlayerFragment, because injectIfNeeded casts this to that type.
 */
public abstract class HiltClipFragment<T extends Link> extends BaseFragment<T> implements GeneratedComponentManager {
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
        I = true;
        final Context componentContext = this.componentContext;
        // A second attach is allowed only to the same activity the wrapper was built from;
        // otherwise the check fails.
        PlayerUtilsKt.checkArgument(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        injectIfNeeded();
    }

    @Override
    public ViewModelProvider.Factory F() {
       return PlayerUtilsKt.createFragmentViewModelFactory(this);
    }

    /**
     * The wrapper is made once, and injection runs at most once across both onAttach overloads.
     */
    public final void injectIfNeeded() {
        if (componentContext == null) {
        // This must call super, because this class's e0 returns componentContext, which is still
        // null here.
        final Context baseContext = super.e0();
        this.componentContext = new FragmentContextWrapper(baseContext, this);
        if (!injected) {
            injected = true;
            ((LiveDetailFragmentInjector) this.generatedComponent()).inject6((LivePlayerFragment)this);
        }
        }
    }

    @Override
    public LayoutInflater P0(final Bundle savedInstanceState) {
       final LayoutInflater k0 = this.k0();
        return LayoutInflater.from(new FragmentContextWrapper(k0, this));
    }

    /**
     * Null until the first attach has run injectIfNeeded.
     */
    @Override
    public Context e0() {
        return componentContext;
    }

    /**
     * Double-checked creation under componentLock. The volatile field ensures only one fully built
     * manager is ever seen.
     */
    @Override
    public final Object generatedComponent() {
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
