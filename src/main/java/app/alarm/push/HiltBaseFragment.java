package app.alarm.push;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import app.tracking.ext.BindingHostFragment;
import app.player.util.PlayerUtilsKt;

import c2.r.e0;

/**
 * Base class that wraps the context and injects the fragment once. Retained fragments are
 * rejected.
 */
public abstract class HiltBaseFragment<BINDING extends ViewDataBinding> extends BindingHostFragment<BINDING> implements e2.a.b.b {
    public ContextWrapper hiltContext;
    public volatile e2.a.a.c.c.e componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        this.I = true;
        ContextWrapper contextWrapper = this.hiltContext;
        boolean sameActivity = true;
        // A second attach must use the same activity as the first. Otherwise checkArgument rejects
        // it, since the wrapped context would point at the old one.
        if (contextWrapper != null && e2.a.a.c.c.e.b(contextWrapper) != activity) {
            sameActivity = false;
        }
        PlayerUtilsKt.checkArgument(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectOnce();
    }

    @Override
    public e0.b F() {
        return PlayerUtilsKt.createFragmentViewModelFactory(this);
    }

    // Wraps the base context for Hilt and injects this fragment the first time only.
    public final void injectOnce() {
        if (this.hiltContext == null) {
            this.hiltContext = new e2.a.a.c.c.g_2.a(super.e0(), this);
            if (!this.injected) {
                this.injected = true;
                ((FragmentInjector) h()).injectFragment((AlarmSetFragment) this);
            }
        }
    }

    @Override
    public LayoutInflater P0(Bundle savedInstanceState) {
        // A new wrapper is built per inflation. It pairs with this fragment, as hiltContext does.
        return LayoutInflater.from(new e2.a.a.c.c.g_2.a(k0(), this));
    }

    @Override
    public Context e0() {
        // Null until injectOnce has run.
        return this.hiltContext;
    }

    @Override
    public final Object h() {
        // Double-checked lock. componentManager is volatile so other threads never see a partly
        // built instance.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new e2.a.a.c.c.e(this);
                }
            }
        }
        return this.componentManager.h();
    }
}
