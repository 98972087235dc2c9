package app.util.receiver;

import com.kakao.playball.receiver.AppDestroyTimeReceiver;

/**
 * Injects an AppDestroyTimeReceiver. InjectingReceiver gets it from the application's generatedComponent().
 */
public interface ReceiverInjector {
  void inject(AppDestroyTimeReceiver broadcastReceiver);
}
