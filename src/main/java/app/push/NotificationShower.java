/*
 * Shows a built notification via the system NotificationManager taken from the messaging service,
 * keyed by the result's id, so reposting that id replaces the earlier entry.
 */
package app.push;

import android.app.NotificationManager;
import android.content.Context;

import com.kakao.playball.notification.FCMMessagingService;

import io.reactivex.functions.Consumer;

public final class NotificationShower implements Consumer<NotificationResults.MakeNotificationResult> {
    public final FCMMessagingService fcmService;

    public NotificationShower(FCMMessagingService fcmService) {
        this.fcmService = fcmService;
    }

    @Override
    public void accept(NotificationResults.MakeNotificationResult result) {
        if (result == null) return;

        NotificationManager manager = (NotificationManager) fcmService.getSystemService(Context.NOTIFICATION_SERVICE);
        // When no NotificationManager is returned, nothing is shown and no error is raised.
        if (manager != null) {
            manager.notify(result.notificationId, result.notification);
        }
    }
}
