/*
 * Injects this receiver once, on its first onReceive, through the application's Hilt generated
 * component, using double-checked locking on the volatile injected flag so later broadcasts skip
 * the lock. The application must implement GeneratedComponentManager or IllegalArgumentException
 * is thrown, and the receiver must be an AppDestroyTimeReceiver for the cast. injected is set only
 * after inject returns, so a throwing injection is retried on the next broadcast.
 */
package app.util.receiver;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.kakao.playball.receiver.AppDestroyTimeReceiver;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectingReceiver extends BroadcastReceiver {
  public volatile boolean injected = false;
  public final Object lock = new Object();

  @Override
  public void onReceive(Context context, Intent intent) {
    if (!injected) {
      synchronized (lock) {
        if (!injected) {
          Application application = (Application) context.getApplicationContext();
          if (!(application instanceof GeneratedComponentManager)) {
            throw new IllegalArgumentException(
                String.format(
                    "Hilt BroadcastReceiver must be attached"
                        + " to an @AndroidEntryPoint Application. Found: %s",
                    application.getClass()));
          }
          ReceiverInjector injector = (ReceiverInjector) ((GeneratedComponentManager<?>) application).generatedComponent();
          injector.inject((AppDestroyTimeReceiver) this);
          injected = true;
        }
      }
    }
  }
}
