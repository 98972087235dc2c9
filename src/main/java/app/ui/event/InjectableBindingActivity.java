package app.ui.event;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import app.player.util.PlayerUtilsKt;
import app.ui.base.BindingActivity;
import c2.r.e0;

import com.kakao.playball.ui.event.EventActivity;

public abstract class InjectableBindingActivity<BINDING extends ViewDataBinding> extends BindingActivity<BINDING> implements e2.a.b.b {
  public volatile e2.a.a.c.c.a componentManager;
  public final Object lock = new Object();
  public boolean injected = false;

  /**
   * Double-checked locking: the volatile field and the lock make sure only one component manager
   * is created across threads.
   */
  @Override
  public final Object h() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new e2.a.a.c.c.a(this);
        }
      }
    }
    return componentManager.h();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Injects once, before super.onCreate. The cast means the concrete activity must be
    // EventActivity.
    if (!injected) {
      injected = true;
      ((EventActivityInjector) h()).inject((EventActivity) this);
    }
    super.onCreate(savedInstanceState);
  }

  @Override
  public e0.b F() {
    return PlayerUtilsKt.createViewModelFactory(this);
  }
}
