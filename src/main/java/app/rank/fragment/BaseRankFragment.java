package app.rank.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import c2.r.e0;

import app.tracking.ext.BindingHostFragment;

import e2.a.a.c.c.g_2;

public abstract class BaseRankFragment<BINDING extends ViewDataBinding> extends BindingHostFragment<BINDING> implements e2.a.b.b {
    public ContextWrapper contextWrapper;
    public volatile e2.a.a.c.c.e componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public void D0(Activity activity) {
        this.I = true;
        ContextWrapper contextWrapper = this.contextWrapper;
        // A second attach must come from the same activity the wrapper was built on. Otherwise the
        // check fails with the message below.
        g.a.c.a.s.a.d(contextWrapper == null || e2.a.a.c.c.e.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectOnce();
    }

    @Override
    public e0.b F() {
        return g.a.c.a.s.a.q(this);
    }

    public final void injectOnce() {
        // The wrapper is built once, on the first attach. The injected flag also keeps inject from
        // running twice.
        if (this.contextWrapper == null) {
            Context context = super.e0();
            this.contextWrapper = new g_2.a(context, this);
            if (!this.injected) {
                this.injected = true;
                ((RankFragmentInjector) h()).inject((RankFragment) this);
            }
        }
    }

    @Override
    public LayoutInflater P0(Bundle bundle) {
        LayoutInflater inflater = k0();
        return LayoutInflater.from(new g_2.a(inflater, this));
    }

    @Override
    public Context e0() {
        // Returns null until injectOnce has run on attach.
        return this.contextWrapper;
    }

    @Override
    public void E0(Context context) {
        // The superclass attach runs before injection.
        super.E0(context);
        injectOnce();
    }

    @Override
    public final Object h() {
        // Uses double-checked locking. The field is volatile, so the second null check under the
        // lock sees another thread's write, and only one manager is created.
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
