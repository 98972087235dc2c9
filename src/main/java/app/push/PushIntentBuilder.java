package app.push;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.kakao.playball.R;
import com.kakao.playball.domain.model.push.PushContainer;
import com.kakao.playball.domain.model.push.PushPayload;

public final class PushIntentBuilder implements f2.a.s.c {
    public final Context context;
    public final Uri uri;
    public final String hitUri;
    public final PushPayload payload;

    public PushIntentBuilder(Context context2, Uri uri2, String hitUri2, PushPayload payload2) {
        this.context = context2;
        this.uri = uri2;
        this.hitUri = hitUri2;
        this.payload = payload2;
    }

    @Override
    public NotificationResults.MakeNotificationResult d(Object o) {
        PushContainer<PushPayload> container = (PushContainer<PushPayload>) o;
        h2.n.c.k.e(container, "it");
        // Casting the millisecond clock to int keeps only its low 32 bits, so the id can be
        // negative; pushes in the same millisecond share it and the later replaces the earlier.
        int id = (int) System.currentTimeMillis();

        // build pending intent
        Context ctx = this.context;
        Uri uri2 = this.uri;
        String hitUriValue = this.hitUri;
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(uri2);
        intent.putExtra("hit_uri", hitUriValue);
        // The id doubles as request code; FLAG_CANCEL_CURRENT cancels an existing match (same
        // code, action, data) so the new hit_uri extra is used.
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
        // Without a payload, title and text stay null.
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
