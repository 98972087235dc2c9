package app.push;

import android.app.NotificationManager;
import android.content.Context;

import com.kakao.playball.notification.FCMMessagingService;

import f2.a.s.b;

/**
 * Posts under result.notificationId, so a notification already showing that id is replaced; a null
 * result posts nothing.
 */
public final class NotificationDisplayer implements b<NotificationResults.MakeNotificationResult> {
    public final FCMMessagingService fcmService;

    public NotificationDisplayer(FCMMessagingService fcmService) {
        this.fcmService = fcmService;
    }

    @Override
    public void d(NotificationResults.MakeNotificationResult result) {
        if (result == null) return;

        NotificationManager manager = (NotificationManager) fcmService.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.notify(result.notificationId, result.notification);
        }
    }
}
