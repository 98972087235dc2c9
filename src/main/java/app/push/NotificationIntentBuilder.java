package app.push;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.kakao.playball.R;
import com.kakao.playball.domain.model.push.PushContainer;
import com.kakao.playball.domain.model.push.PushPayload;

public final class NotificationIntentBuilder implements f2.a.s.c {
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
    public NotificationResults.MakeNotificationResult d(Object o) {
        PushContainer<PushPayload> container = (PushContainer<PushPayload>) o;
        h2.n.c.k.e(container, "it");

        // Casting the millisecond clock to int keeps its low 32 bits, so ids may be negative, and
        // two pushes in one millisecond get the same id, the later replacing the earlier.
        int id = (int) System.currentTimeMillis();

        // build pending intent
        Context ctx = this.context;
        Uri uri2 = this.uri;
        String hitUriValue = this.hitUri;
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(uri2);
        intent.putExtra("hit_uri", hitUriValue);
        // The same id serves as request code; FLAG_CANCEL_CURRENT cancels any existing match (same
        // code, action, data), so the fresh hit_uri extra takes effect.
        PendingIntent contentIntent = PendingIntent.getActivity(ctx, id, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        h2.n.c.k.d(contentIntent, "getActivity(context, id, intent, PendingIntent.FLAG_CANCEL_CURRENT)");

        c2.i.c.l builder = new c2.i.c.l(this.context, "notification_channel_target");
        Context ctx2 = this.context;
        PushPayload pushPayload = this.payload;

        builder.o = c2.i.d.a.b(ctx2, R.color.ktv_c_FFFAE100);
        builder.i = 2;
        builder.t.icon = R.drawable.syrinia_push_icon;
        int color = c2.i.d.a.b(ctx2, R.color.ktv_c_FFFAE100);
        builder.i(color, 300, 5000);
        builder.h(container.getLargeIcon());
        builder.g(2, false);
        // Title and text stay null when there is no payload.
        builder.f(pushPayload != null ? pushPayload.getTitle() : null);
        builder.e(pushPayload != null ? pushPayload.getDescription() : null);
        long[] vibrate = new long[]{100, 250, 100, 500};
        builder.t.vibrate = vibrate;
        builder.g(16, true);
        builder.f = contentIntent;


        Notification notification = builder.b();

        return new NotificationResults.MakeNotificationResult(notification, id);
    }
}
