/*
 * Posts a built notification through the NotificationManager obtained from the messaging service,
 * under the result's id, so a later post with the same id replaces it on screen.
 */
package app.push;

import android.app.NotificationManager;
import android.content.Context;

import com.kakao.playball.notification.FCMMessagingService;

import io.reactivex.functions.Consumer;

public final class NotificationDisplayer implements Consumer<NotificationResults.MakeNotificationResult> {
    public final FCMMessagingService fcmService;

    public NotificationDisplayer(FCMMessagingService fcmService) {
        this.fcmService = fcmService;
    }

    @Override
    public void accept(NotificationResults.MakeNotificationResult result) {
        if (result == null) return;

        NotificationManager manager = (NotificationManager) fcmService.getSystemService(Context.NOTIFICATION_SERVICE);
        // getSystemService may return null, in which case the result is silently dropped.
        if (manager != null) {
            manager.notify(result.notificationId, result.notification);
        }
    }
}
