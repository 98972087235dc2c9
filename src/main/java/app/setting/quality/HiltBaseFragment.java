package app.setting.quality;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import c2.r.e0;

import e2.a.a.c.c.e;
import e2.a.a.c.c.g_2;

import e2.a.b.b;

import app.player.util.PlayerUtilsKt;
import app.tracking.ext.AnnotatedFragment;

public abstract class HiltBaseFragment extends AnnotatedFragment
    implements b {

  /**
   * This is volatile so the double-checked creation in h() publishes a fully built manager.
   */
  public volatile e componentManager;
  public final Object componentLock;
  public ContextWrapper contextWrapper;
  public boolean injected;

  public HiltBaseFragment() {
    this.componentLock = new Object();
    this.injected = false;
  }

  // Called on attach to an activity
  @Override
  public void D0(final Activity activity) {
    super.D0(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    boolean sameActivity = true;
    // With no wrapper yet, this is the first attach and the check passes; reattaching to a
    // different activity fails it.
    if (contextWrapper != null && e.b(contextWrapper) != activity) {
      sameActivity = false;
    }
    PlayerUtilsKt.checkArgument(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    this.injectIfNeeded();
  }

  // Called on attach to a context
  @Override
  public void E0(final Context contextWrapper) {
    super.E0(contextWrapper);
    this.injectIfNeeded();
  }

  public final void injectIfNeeded() {
    // The wrapper is built once, and later attaches reuse it and skip injection. The injected flag
    // also blocks a second injection.
    if (this.contextWrapper == null) {
      final Context context = super.e0();
      this.contextWrapper = new g_2.a(context, this);
      if (!this.injected) {
        this.injected = true;
        ((FragmentInjector)this.h())
            .inject2((QualitySettingFragment)this);
      }
    }
  }

  // Supplies the view model factory
  @Override
  public e0.b F() {
    return PlayerUtilsKt.createFragmentViewModelFactory(this);
  }

  // Wraps the layout inflater with the component context
  @Override
  public LayoutInflater P0(final Bundle bundle) {
    final LayoutInflater inflater = this.k0();
    return LayoutInflater.from(new g_2.a(inflater, this));
  }

  // Returns the component context wrapper
  @Override
  public Context e0() {
    // This is null until the first attach has run injectIfNeeded.
    return this.contextWrapper;
  }

  // Lazily creates the component manager and returns its component
  @Override
  public final Object h() {
    // Double-checked locking means the lock is taken only while the manager is still missing.
    if (this.componentManager == null) {
      synchronized (this.componentLock) {
        if (this.componentManager == null) {
          this.componentManager = new e(this);
        }
      }
    }
    return this.componentManager.h();
  }
}
