/*
 * Lets a generated component fill the injected fields of the registration intent service.
 */
package app.push;

import com.kakao.playball.notification.FCMRegistrationIntentService;

public interface FCMRegistrationIntentServiceInjector {
    void injectRegistrationService(FCMRegistrationIntentService fcmRegistrationIntentService);
}
