/*
 * Builds a thumbnail URL from a source image URL and a size type, or returns null for an empty
 * source.
 */
package com.kakao.tv.player.utils;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ImageUtil {

    @Nullable
    public static String makeAlvoloThumbnail(String aUrl, String bshType) {
        if (TextUtils.isEmpty(aUrl)) return null;
        StringBuilder b = new StringBuilder(String.format("https://img1.daumcdn.net/thumb/%s/", bshType));
        try {
            // The source URL is percent-encoded so its own slashes and query characters stay
            // inside the fname parameter, while bshType goes into the path unencoded.
            return b.append("?fname=").append(URLEncoder.encode(aUrl, "UTF-8")).append("&scode=syrinia").toString();
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

}
