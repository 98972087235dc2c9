/*
 * buildUrlWithParam adds name=value as an encoded query parameter only when both are non-empty, so
 * adding b and 2 to a URL ending ?a=1 gives ?a=1&b=2. hashKey returns String.hashCode in decimal,
 * possibly negative.
 */
package app.util;

import android.net.Uri;
import android.text.TextUtils;

import kotlin.jvm.internal.Intrinsics;

/** 
 * URL related utilities
 */
public final class UrlUtils {
    public static final String buildUrlWithParam(String url, String name, String value) {
        Uri.Builder uriBuilder = Uri.parse(url).buildUpon();
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(value)) {
            uriBuilder.appendQueryParameter(name, value);
        }
        String uri = uriBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(uri, "uriBuilder.toString()");
        return uri;
    }

    public static final String hashKey(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        return String.valueOf(url.hashCode());
    }
}
