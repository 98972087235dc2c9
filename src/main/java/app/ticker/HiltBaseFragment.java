package app.ticker;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import c2.r.e0;

import app.player.util.PlayerUtilsKt;

/**
 * The cast in injectIfNeeded means only SelectedTickerDialog instances can use this base without a
 * ClassCastException.
 */
public abstract class HiltBaseFragment extends c2.n.c.l implements e2.a.b.b {
    public ContextWrapper context;
    public volatile e2.a.a.c.c.e componentManager;
    public boolean injected = false;
    public final Object lock = new Object();

    @Override
    public void D0(Activity activity) {
        I = true;
        ContextWrapper contextWrapper = this.context;
        boolean sameActivity = true;
        // A context kept from an earlier attach must resolve to this same activity. Otherwise
        // checkArgument receives false.
        if (!(contextWrapper == null || e2.a.a.c.c.e.b(contextWrapper) == activity)) {
            sameActivity = false;
        }
        PlayerUtilsKt.checkArgument(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public void E0(Context context) {
        super.E0(context);
        injectIfNeeded();
    }

    @Override
    public e0.b F() {
        return PlayerUtilsKt.createFragmentViewModelFactory(this);
    }

    public final void injectIfNeeded() {
        // Both attach paths call this method. The null check wraps the context once, and the
        // injected flag makes injection happen at most once.
        if (this.context == null) {
            this.context = new e2.a.a.c.c.g_2.a(super.e0(), this);
            if (!this.injected) {
                this.injected = true;
                ((FragmentInjector) h()).inject((SelectedTickerDialog) this);
            }
        }
    }

    @Override
    public LayoutInflater P0(Bundle bundle) {
        LayoutInflater inflater = super.P0(bundle);
        return LayoutInflater.from(new e2.a.a.c.c.g_2.a(inflater, this));
    }

    /**
     * Returns null until the fragment has been attached and the context has been wrapped.
     */
    @Override
    public Context e0() {
        return this.context;
    }

    @Override
    public final Object h() {
        // Double-checked with a volatile field, so concurrent callers create only one component
        // manager.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new e2.a.a.c.c.e(this);
                }
            }
        }
        return this.componentManager.h();
    }
}
