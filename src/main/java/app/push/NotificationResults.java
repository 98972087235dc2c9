/*
 * Defines the value that carries a built Notification and its id from the intent builders to the
 * consumers that post it, plus one process-wide CompositeDisposable.
 */
package app.push;

import android.app.Notification;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Objects;

public final class NotificationResults {
    public static final class MakeNotificationResult {
        public Notification notification;
        public int notificationId;

        public MakeNotificationResult() {
            // Defaults to no notification and id 0.
            this(null, 0);
        }

        public MakeNotificationResult(Notification notification, int notificationId) {
            this.notification = notification;
            this.notificationId = notificationId;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof MakeNotificationResult)) return false;
            MakeNotificationResult that = (MakeNotificationResult) o;
            if (!Objects.equals(notification, that.notification))
                return false;
            return notificationId == that.notificationId;
        }

        @Override
        public int hashCode() {
            // Matches equals, since both fields feed the hash: a null notification with id 7
            // hashes to 7, and one with hash h and id 7 gives h*31+7.
            return (notification == null ? 0 : notification.hashCode()) * 31 + notificationId;
        }

        @Override
        public String toString() {
            return "MakeNotificationResult(notification="
                + notification + ", notificationId=" + notificationId
                + ')';
        }
    }

    public static final NotificationResults INSTANCE = new NotificationResults();

    /**
     * Static, so every user of the class shares this one container.
     */
    public static final CompositeDisposable resultRelay = new CompositeDisposable();
}
