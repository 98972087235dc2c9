package app.ui.broadcast.orientation;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import app.player.util.PlayerUtilsKt;
import app.tracking.ext.BindingHostFragment;

import c2.r.e0;

import e2.a.a.c.c.g_2;

@TargetApi(21)
public abstract class HiltFragmentBase<BINDING extends ViewDataBinding> extends BindingHostFragment<BINDING> implements e2.a.b.b {
    /**
     * Stays null until the first attach; e0() returns this field, so it is null before then.
     */
    public ContextWrapper componentContext;
    /**
     * Volatile so the unlocked check in h() sees a manager that another thread fully built.
     */
    public volatile e2.a.a.c.c.e componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltFragmentBase() {
    }

    @Override
    public void D0(Activity activity) {
        I = true;
        // A fragment attached again must get the same activity; a different one fails this check.
        PlayerUtilsKt.checkArgument(this.componentContext == null || e2.a.a.c.c.e.b(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponent();
    }

    @Override
    public void E0(Context context) {
        super.E0(context);
        initComponent();
    }

    @Override
    public e0.b F() {
        return PlayerUtilsKt.createFragmentViewModelFactory(this);
    }

    /**
     * Builds the wrapped context once per instance, and injection runs at most once even if attach
     * repeats.
     */
    public final void initComponent() {
        if (this.componentContext == null) {
            this.componentContext = new g_2.a(super.e0(), this);
            if (!this.injected) {
                this.injected = true;
                ((FragmentInjector) h()).inject((BroadcastOrientationFragment) this);
            }
        }
    }

    @Override
    public LayoutInflater P0(Bundle savedInstanceState) {
        LayoutInflater inflater = k0();
        // Wraps the inflater so views inflated here get the fragment-bound context.
        return LayoutInflater.from(new g_2.a(inflater, this));
    }

    @Override
    public Context e0() {
        return this.componentContext;
    }

    @Override
    public final Object h() {
        if (this.componentManager == null) {
            // Double-checked so concurrent callers create only one manager.
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new e2.a.a.c.c.e(this);
                }
            }
        }
        return this.componentManager.h();
    }
}
