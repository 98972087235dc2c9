package app.auth.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import app.player.util.PlayerUtilsKt;
import app.tracking.ext.BindingHostFragment;
import c2.r.e0;

public abstract class HiltFragmentBase<BINDING extends ViewDataBinding> extends BindingHostFragment<BINDING> implements e2.a.b.b {
  public ContextWrapper contextWrapper;
  /**
   * This is volatile so the double-checked creation in h() publishes a fully built manager.
   */
  public volatile e2.a.a.c.c.e componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  @Override
  public void D0(Activity activity) {
    this.I = true;
    ContextWrapper wrapper = this.contextWrapper;
    // Reattaching to a different activity fails this check, so the fragment cannot be kept across
    // activities.
    PlayerUtilsKt.checkArgument(wrapper == null || e2.a.a.c.c.e.b(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    this.injectIfNeeded();
  }

  @Override
  public void E0(Context context) {
    super.E0(context);
    this.injectIfNeeded();
  }

  @Override
  public e0.b F() {
    return PlayerUtilsKt.createFragmentViewModelFactory(this);
  }

  /**
   * The wrapper is created once, on the first attach, and injection follows it, so later attaches
   * neither rewrap nor reinject. The cast requires the subclass to be ProfileEditFragment.
   */
  public final void injectIfNeeded() {
    if (this.contextWrapper == null) {
      Context context = super.e0();
      this.contextWrapper = new e2.a.a.c.c.g_2.a(context, this);
      if (!this.injected) {
        this.injected = true;
        ((InjectableFragment)this.h()).injectProfileEditFragment((ProfileEditFragment)this);
      }
    }

  }

  @Override
  public LayoutInflater P0(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = this.k0();
    return LayoutInflater.from(new e2.a.a.c.c.g_2.a(layoutInflater, this));
  }

  /**
   * Returns null until the first attach has built the wrapper.
   */
  @Override
  public Context e0() {
    return this.contextWrapper;
  }

  @Override
  public final Object h() {
    // lazily create the component manager, guarded by double-checked locking
    if (this.componentManager == null) {
      synchronized(this.componentLock) {
        if (this.componentManager == null) {
          this.componentManager = new e2.a.a.c.c.e(this);
        }
      }
    }

    return this.componentManager.h();
  }
}
