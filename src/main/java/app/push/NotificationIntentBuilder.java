/*
 * Turns a PushContainer into a Notification ready to post, paired with its id. Tapping the
 * notification fires a VIEW intent for the stored URI carrying the hit_uri extra; title and text
 * come from the stored payload, while the large icon comes from the container. The resulting
 * MakeNotificationResult is the type the posting consumers accept.
 */
package app.push;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.kakao.playball.R;
import com.kakao.playball.domain.model.push.PushContainer;
import com.kakao.playball.domain.model.push.PushPayload;

public final class NotificationIntentBuilder implements io.reactivex.functions.Function<PushContainer<PushPayload>, NotificationResults.MakeNotificationResult> {
    // fields
    public final Context context;
    public final Uri uri;
    public final String hitUri;
    public final PushPayload payload;

    // constructor
    public NotificationIntentBuilder(Context context, Uri uri, String hitUri, PushPayload payload) {
        this.context = context;
        this.uri = uri;
        this.hitUri = hitUri;
        this.payload = payload;
    }

    @Override
    public NotificationResults.MakeNotificationResult apply(PushContainer<PushPayload> container) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(container, "it");

        // The cast keeps only the low 32 bits of the millisecond clock, so the id can be negative;
        // for example 4294967301 ms gives 5. Two calls within the same millisecond get the same
        // id.
        int id = (int) System.currentTimeMillis();

        // build pending intent
        Context ctx = this.context;
        Uri uri = this.uri;
        String hitUriValue = this.hitUri;
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(uri);
        intent.putExtra("hit_uri", hitUriValue);
        // The id doubles as the request code; with FLAG_CANCEL_CURRENT, a matching earlier
        // PendingIntent is cancelled and replaced by this one.
        PendingIntent contentIntent = PendingIntent.getActivity(ctx, id, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(contentIntent, "getActivity(context, id, intent, PendingIntent.FLAG_CANCEL_CURRENT)");

        androidx.core.app.NotificationCompat.Builder builder = new androidx.core.app.NotificationCompat.Builder(this.context, "notification_channel_target");
        Context colorContext = this.context;
        PushPayload pushPayload = this.payload;

        builder.setColor(androidx.core.content.ContextCompat.getColor(colorContext, R.color.ktv_c_FFFAE100));
        builder.setPriority(androidx.core.app.NotificationCompat.PRIORITY_MAX);
        builder.setSmallIcon(R.drawable.syrinia_push_icon);
        int color = androidx.core.content.ContextCompat.getColor(colorContext, R.color.ktv_c_FFFAE100);
        // The light flashes 300 ms on and 5000 ms off.
        builder.setLights(color, 300, 5000);
        builder.setLargeIcon(container.getLargeIcon());
        builder.setOngoing(false);
        // A null payload leaves title and text unset, yet the notification is still built with the
        // container's icon.
        builder.setContentTitle(pushPayload != null ? pushPayload.getTitle() : null);
        builder.setContentText(pushPayload != null ? pushPayload.getDescription() : null);
        // Android reads this as wait 100 ms, vibrate 250, pause 100, vibrate 500.
        long[] vibrate = new long[]{100, 250, 100, 500};
        builder.setVibrate(vibrate);
        builder.setAutoCancel(true);
        builder.setContentIntent(contentIntent);


        Notification notification = builder.build();

        return new NotificationResults.MakeNotificationResult(notification, id);
    }
}
