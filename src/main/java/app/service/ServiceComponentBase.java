/*
 * Gives a JobIntentService a Hilt component and injects its dependencies once, in onCreate, before
 * the base class runs its own setup.
 */
package app.service;

import androidx.core.app.JobIntentService;

import com.kakao.playball.service.UserInfoCheckService;

public abstract class ServiceComponentBase extends JobIntentService implements dagger.hilt.internal.GeneratedComponentManager {

  public final Object lock = new Object();
  /**
   * Volatile, so the null check outside the lock sees a fully built manager created on another
   * thread.
   */
  public volatile dagger.hilt.android.internal.managers.ServiceComponentManager componentHolder;
  public boolean injected = false;

  // Lazily creates the component manager with double-checked locking.
  @Override public final Object generatedComponent() {
    if (componentHolder == null) {
      synchronized (lock) {
        if (componentHolder == null) {
          componentHolder = new dagger.hilt.android.internal.managers.ServiceComponentManager(this);
        }
      }
    }

    return componentHolder.generatedComponent();
  }

  @Override public void onCreate() {
    // The flag limits injection to one time. The cast means only a UserInfoCheckService instance
    // can be injected here.
    if (!injected) {
      injected = true;
      ((ServiceInjector) generatedComponent()).inject((UserInfoCheckService) this);
    }
    super.onCreate();
  }
}
