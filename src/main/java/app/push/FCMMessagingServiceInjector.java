/*
 * Lets a generated component fill the injected fields of the messaging service.
 */
package app.push;

import com.kakao.playball.notification.FCMMessagingService;

public interface FCMMessagingServiceInjector {
    void injectMessagingService(FCMMessagingService fcmMessagingService);
}
