package app.service;

import c2.i.c.g_2;

import com.kakao.playball.service.UserInfoCheckService;

/**
 * Only a UserInfoCheckService subclass works here, because onCreate casts this to that type before
 * injecting.
 */
public abstract class ServiceComponentBase extends g_2 implements e2.a.b.b {

  public final Object lock = new Object();
  public volatile e2.a.a.c.c.f componentHolder;
  public boolean injected = false;

  // Lazily creates the component manager with double-checked locking.
  @Override public final Object h() {
    if (componentHolder == null) {
      synchronized (lock) {
        if (componentHolder == null) {
          componentHolder = new e2.a.a.c.c.f(this);
        }
      }
    }

    return componentHolder.h();
  }

  @Override public void onCreate() {
    // The flag keeps a repeated onCreate from injecting twice. Injection runs before
    // super.onCreate, so the members are set before the superclass code runs.
    if (!injected) {
      injected = true;
      ((ServiceInjector) h()).inject((UserInfoCheckService) this);
    }
    super.onCreate();
  }
}
