/*
 * Produces the large icon for a push notification: it loads the payload's image through Glide,
 * falls back to a bundled drawable, and pairs the bitmap with the payload in a PushContainer. The
 * result is an already-completed Single, so the blocking load happens when call runs rather than
 * when the Single is subscribed.
 */
package app.push;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.glide.CircleCropRequestManager;
import app.util.ThumbnailUrlBuilder;

import com.kakao.playball.R;
import com.kakao.playball.domain.model.push.PushContainer;
import com.kakao.playball.domain.model.push.PushPayload;

import java.util.concurrent.Callable;

public final class NotificationIconLoader implements Callable<io.reactivex.internal.operators.single.SingleJust<PushContainer<PushPayload>>> {
    public final PushPayload payload;
    public final Context context;

    public NotificationIconLoader(PushPayload payload, Context context) {
        this.payload = payload;
        this.context = context;
    }

    @Override
    public io.reactivex.internal.operators.single.SingleJust<PushContainer<PushPayload>> call() {
        // load thumbnail
        String url = payload != null ? payload.getImageUrl() : null;
        // A null payload or missing image URL becomes empty, which skips the network load and goes
        // straight to the default icon.
        if (url == null) url = "";
        Bitmap bitmap = null;
        if (url.length() > 0) {
            try {
                // submit().get() blocks this thread until Glide finishes; any failure, including
                // interruption, leaves bitmap null.
                bitmap = com.bumptech.glide.Glide.with(context).asBitmap()
                        .load(ThumbnailUrlBuilder.buildThumbnailUrlWithDefault(url, "C360x360", false, 4)).submit().get();
            } catch (Exception e) {
                // fall back to the default icon below
            }
        }

        // create default icon
        if (bitmap == null) {
            Bitmap iconBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.syrinia_live_notification_icon);
            // Throws NullPointerException if the drawable cannot be decoded, so the container
            // never receives a null icon.
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(iconBitmap, "decodeResource(context.resources, R.drawable.syrinia_live_notification_icon)");
            bitmap = iconBitmap;
        }

        PushContainer container = new PushContainer(payload, bitmap);

        return new io.reactivex.internal.operators.single.SingleJust<PushContainer<PushPayload>>(container);
    }
}
