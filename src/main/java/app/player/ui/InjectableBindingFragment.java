package app.player.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import e2.a.a.c.c.e;
import e2.a.a.c.c.g_2;

import app.player.util.PlayerUtilsKt;
import app.tracking.ext.BindingHostFragment;

/**
 * Creates its context wrapper and runs injection only once per instance, however many times attach
 * runs.
 */
public abstract class InjectableBindingFragment<BINDING extends ViewDataBinding> extends BindingHostFragment<BINDING> implements e2.a.b.b {
   public ContextWrapper contextWrapper;
   public boolean injected = false;
   public final Object componentLock = new Object();
   public volatile e componentManager;

   public InjectableBindingFragment() {
   }

    @Override
    public void D0(Activity activity) {
        I = true;
        ContextWrapper wrapper = this.contextWrapper;
        // A repeated attach must come from the same activity that backs the existing wrapper.
        // Otherwise checkArgument fails with this message.
        PlayerUtilsKt.checkArgument(wrapper == null || e.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.injectIfNeeded();
    }

    @Override
    public void E0(Context context) {
        super.E0(context);
        injectIfNeeded();
    }

    @Override
    public Context e0() {
        return this.contextWrapper;
    }

    @Override
    public c2.r.e0.b F() {
        return PlayerUtilsKt.createFragmentViewModelFactory(this);
    }

    public final void injectIfNeeded() {
        // Once the wrapper exists, later calls do nothing. The injected flag also keeps injection
        // from running twice.
        if (this.contextWrapper == null) {
            Context context = super.e0();
            this.contextWrapper = new g_2.a(context, this);
            if (!this.injected) {
                this.injected = true;
                ((FragmentInjector) this.h()).injectFragment((PlayerFragment) this);
            }
        }
    }

    @Override
    public LayoutInflater P0(Bundle savedInstanceState) {
        LayoutInflater inflater = this.k0();
        return LayoutInflater.from(new g_2.a(inflater, this));
    }

    @Override
    public final Object h() {
        // Double-checked locking. The volatile field means other threads see the manager only once
        // it is fully constructed, so it is created once.
        if (this.componentManager == null) {
            Object lock = this.componentLock;

            synchronized(lock) {
                if (this.componentManager == null) {
                    this.componentManager = new e(this);
                }
            }
        }

        return this.componentManager.h();
    }
}
