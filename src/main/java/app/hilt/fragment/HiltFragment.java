package app.hilt.fragment;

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
 * Base fragment that builds its component manager lazily and injects once when first attached.
 */
public abstract class HiltFragment<BINDING extends ViewDataBinding>
    extends BindingHostFragment<BINDING>
    implements e2.a.b.b {

  public ContextWrapper componentContext;
  public volatile e2.a.a.c.c.e componentManager;
  public final Object componentManagerLock = new Object();
  public boolean injected = false;

  @Override
  public Context e0() {
    return componentContext;
  }

  @Override
  public final Object h() {
    // Double-checked locking; componentManager is volatile so a second thread never sees a
    // half-built manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new e2.a.a.c.c.e(this);
        }
      }
    }
    return componentManager.h();
  }

  /**
   * Idempotent: the wrapper is built only once, and the injected flag keeps injection from
   * repeating.
   */
  public final void ensureInjected() {
    if (componentContext == null) {
      final Context context = super.e0();
      componentContext =
          new e2.a.a.c.c.g_2.a(context, this);
      if (!injected) {
        injected = true;
        ((FragmentInjector) h()).injectLoginFragment((LoginFragment) this);
      }
    }
  }

  @Override
  public LayoutInflater P0(Bundle savedInstanceState) {
    LayoutInflater inflater = k0();
    return LayoutInflater.from(new e2.a.a.c.c.g_2.a(inflater, this));
  }

  /**
   * Re-attach is accepted only when e.b on the existing wrapper returns this same activity.
   */
  @Override
  public void D0(Activity activity) {
    // Marks the base attach callback as called.
    I = true;
    ContextWrapper wrapper = componentContext;
    PlayerUtilsKt.checkArgument(wrapper == null || e2.a.a.c.c.e.b(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureInjected();
  }

  @Override
  public void E0(Context context) {
    // The base attach runs before ensureInjected, which reads super.e0().
    super.E0(context);
    ensureInjected();
  }

  @Override
  public e0.b F() {
    return PlayerUtilsKt.createFragmentViewModelFactory(this);
  }
}
