package app.emoticon.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.kakao.emoticon.constant.Config;

/** Small helpers of the emoticon keyboard. */
public final class EmoticonUtils {
    private EmoticonUtils() {
    }

    /** Opens the emoticon store page, saying which app and which button (referer) sent the user. */
    public static void showStoreGuide(Context context, String packageName, String referer) {
        Uri uri = Uri.parse(Config.EMOTICON_HOST + "/store").buildUpon()
                .appendQueryParameter("app", packageName)
                .appendQueryParameter("referer", referer)
                .build();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Exception ignored) {
        }
    }
}
