package app.ui.rank.player;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import app.tracking.ext.RefreshableBindingFragment;

import c2.r.e0;

import e2.a.a.c.c.e;
import e2.a.a.c.c.g_2.a;
import e2.a.b.b;

/**
 * Base for the rank fragment. It wraps its context for injection-aware inflation and runs member
 * injection once, on first attach.
 */
public abstract class HiltFragment<T extends ViewDataBinding> extends RefreshableBindingFragment<T>
        implements b {

    public ContextWrapper contextWrapper;
    /**
     * Volatile, so the unlocked first read in h() sees a fully built manager.
     */
    public volatile e componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public e0.b F() {
        return g.a.c.a.s.a.q(this);
    }

    @Override
    public void D0(Activity activity) {
        I = true;
        ContextWrapper wrapper = contextWrapper;
        // The wrapper is built only once, so attaching to a different activity later would leave
        // it stale. This check fails in that case.
        g.a.c.a.s.a.d(wrapper == null || e.b(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public void E0(Context context) {
        super.E0(context);
        injectIfNeeded();
    }

    public final void injectIfNeeded() {
        // Both attach callbacks reach here. The null check makes every call after the first do
        // nothing.
        if (contextWrapper == null) {
            Context parent = super.e0();
            contextWrapper = new a(parent, this);

            // The cast means only PlayerRankFragment may extend this class. Any other subclass
            // fails here.
            if (!injected) {
                injected = true;
                ((PlayerRankInjector) h()).inject4(
                        (PlayerRankFragment) this);
            }
        }
    }

    @Override
    public LayoutInflater P0(Bundle savedInstanceState) {
        LayoutInflater parent = k0();
        // Views inflated here see a context wrapped with this fragment, like the one returned by
        // e0().
        return LayoutInflater.from(new a(parent, this));
    }

    @Override
    public Context e0() {
        return contextWrapper;
    }

    // 컴포넌트 매니저를 이중 검사 잠금으로 한 번만 생성한다.
    @Override
    public final Object h() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new e(this);
                }
            }
        }
        return componentManager.h();
    }

}
