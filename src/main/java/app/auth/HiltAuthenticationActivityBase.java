package app.auth;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import app.player.util.PlayerUtilsKt;
import app.ui.base.BindingActivity;
import c2.r.e0;

import com.kakao.playball.ui.auth.AuthenticationActivity;

public abstract class HiltAuthenticationActivityBase<BINDING extends ViewDataBinding> extends BindingActivity<BINDING> implements e2.a.b.b {
  /**
   * This is volatile so the double-checked creation in h() publishes a fully built manager to
   * other threads.
   */
  public volatile e2.a.a.c.c.a componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  @Override
  public e0.b F() {
    return PlayerUtilsKt.createViewModelFactory(this);
  }

  @Override
  public final Object h() {
    // lazily create the component manager, guarded by double-checked locking
    if (this.componentManager == null) {
      synchronized(this.componentLock) {
        if (this.componentManager == null) {
          this.componentManager = new e2.a.a.c.c.a(this);
        }
      }
    }

    return this.componentManager.h();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Injection runs once per instance and before super.onCreate, so injected members exist when
    // the base classes start. The cast requires the subclass to be AuthenticationActivity.
    if (!this.injected) {
      this.injected = true;
      ((ActivityBinder)this.h()).bindTo((AuthenticationActivity)this);
    }

    super.onCreate(savedInstanceState);
  }
}
