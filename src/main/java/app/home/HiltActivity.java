package app.home;

import android.os.Bundle;

import app.player.util.PlayerUtilsKt;

import c2.r.e0;

import com.kakao.playball.ui.home.HomeActivity;

/**
 * Base activity that creates its component manager lazily and injects before onCreate.
 */
public abstract class HiltActivity extends c2.b.c.h implements e2.a.b.b {

  public volatile e2.a.a.c.c.a componentManager;
  public final Object componentManagerLock = new Object();
  public boolean injected = false;

  @Override
  public final Object h() {
    // Double-checked locking on a volatile field, so the manager is built once.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new e2.a.a.c.c.a(this);
        }
      }
    }
    return componentManager.h();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Injection runs before super.onCreate so injected fields are set before the base onCreate
    // runs.
    if (!injected) {
      injected = true;
      ((HomeActivityInjector) h()).injectHomeActivity((HomeActivity) this);
    }
    super.onCreate(savedInstanceState);
  }

  @Override
  public e0.b F() {
    return PlayerUtilsKt.createViewModelFactory(this);
  }
}
