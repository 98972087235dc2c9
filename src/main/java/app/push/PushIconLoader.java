/*
 * Builds the large icon for a push: the payload's image is fetched through Glide, with a bundled
 * drawable as fallback, and the bitmap is wrapped with the payload in a PushContainer. call
 * returns an already-completed Single, so the fetch happens when call runs, not at subscription.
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

public final class PushIconLoader implements Callable<io.reactivex.internal.operators.single.SingleJust<PushContainer<PushPayload>>> {
    public final PushPayload payload;
    public final Context context;

    public PushIconLoader(PushPayload payload, Context context) {
        this.payload = payload;
        this.context = context;
    }

    @Override
    public io.reactivex.internal.operators.single.SingleJust<PushContainer<PushPayload>> call() {
        // load thumbnail
        String url = payload != null ? payload.getImageUrl() : null;
        // With no payload or no image URL the string is empty, the Glide fetch is skipped and the
        // default icon is used.
        if (url == null) url = "";
        Bitmap bitmap = null;
        if (url.length() > 0) {
            try {
                // get() waits on this thread for Glide's result; any exception, interruption
                // included, leaves bitmap null.
                bitmap = com.bumptech.glide.Glide.with(context).asBitmap()
                        .load(ThumbnailUrlBuilder.buildThumbnailUrlWithDefault(url, "C360x360", false, 4)).submit().get();
            } catch (Exception e) {
                // fall back to the default icon below
            }
        }

        // create default icon
        if (bitmap == null) {
            Bitmap iconBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.syrinia_live_notification_icon);
            // A failed decode throws NullPointerException here instead of putting a null icon into
            // the container.
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(iconBitmap, "decodeResource(context.resources, R.drawable.syrinia_live_notification_icon)");
            bitmap = iconBitmap;
        }

        PushContainer container = new PushContainer(payload, bitmap);

        return new io.reactivex.internal.operators.single.SingleJust<PushContainer<PushPayload>>(container);
    }
}
