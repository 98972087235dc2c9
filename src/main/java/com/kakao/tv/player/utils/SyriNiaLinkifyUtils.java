/*
 * Recognizes live and VOD links by matching their query-stripped form against patterns from
 * SyriNiaUrlConstants, and extracts a key as the last path segment. The three key getters behave
 * identically, and isVideoUrl combines both link checks.
 */
package com.kakao.tv.player.utils;

import android.net.Uri;

import com.kakao.tv.player.SyriNiaUrlConstants;

public class SyriNiaLinkifyUtils {
    public static String getLiveKey(String aIntentUrl) {
        Uri intentUri = Uri.parse(aIntentUrl);
        // A URL with path /v/123 and a query yields "123", since the query is not part of the
        // path.
        return intentUri != null ? intentUri.getLastPathSegment() : null;
    }

    public static String getVideoKey(String aIntentUrl) {
        Uri intentUri = Uri.parse(aIntentUrl);
        return intentUri != null ? intentUri.getLastPathSegment() : null;
    }

    public static String getVodKey(String aIntentUrl) {
        Uri intentUri = Uri.parse(aIntentUrl);
        return intentUri != null ? intentUri.getLastPathSegment() : null;
    }

    public static boolean isLiveUrl(String aIntentUrl) {
        boolean result = false;

        try {
            int index = aIntentUrl.indexOf("?");
            // Patterns are applied with matches(), which needs the whole string to match, so the
            // query is cut first: "a/b?t=1" is tested as "a/b".
            aIntentUrl = index > -1 ? aIntentUrl.substring(0, index) : aIntentUrl;

            if (SyriNiaUrlConstants.SYRINIA_LIVE_URL_PATTERN.matcher(aIntentUrl).matches() || SyriNiaUrlConstants.SYRINIA_LIVE_PC_WEB_URL_PATTENR.matcher(aIntentUrl).matches()) {
                result = true;
            }
        } catch (Exception ignored) {

        }

        // Null input or any other exception leaves the result false.
        return result;
    }

    public static boolean isVideoUrl(String aIntentUrl) {
        // VOD is tested first, and a URL counts as a video link if either check passes.
        if (isVodUrl(aIntentUrl)) return true;
        if (isLiveUrl(aIntentUrl)) return true;
        return false;
    }

    public static boolean isVodUrl(String aIntentUrl) {
        boolean result = false;
        try {
            int index = aIntentUrl.indexOf("?");
            aIntentUrl = index > -1 ? aIntentUrl.substring(0, index) : aIntentUrl;

            if (SyriNiaUrlConstants.SYRINIA_VOD_URL_PATTERN.matcher(aIntentUrl).matches() || SyriNiaUrlConstants.SYRINIA_VOD_PC_WEB_URL_PATTENR.matcher(aIntentUrl).matches()) {
                result = true;
            }
        } catch (Exception ignored) {

        }
        return result;
    }
}
