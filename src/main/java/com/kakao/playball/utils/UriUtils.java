/*
 * Builds link, report, deep-link and thumbnail URIs by filling Phrase templates, and appends query
 * parameters for share URLs. Phrase replaces each {key} placeholder with the value put under that
 * key and does not URL-encode it. The thumbnail builders take the image URL that ThumbnailUtils
 * has unwrapped.
 */
package com.kakao.playball.utils;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.squareup.phrase.Phrase;

public class UriUtils {

    /**
     * Parses the uri and appends key=value, encoded by Uri.Builder, only when both are non-empty.
     * In every case it returns the rebuilt string, which otherwise is the uri as parsed.
     */
    public static String addQureyParam(final String uri, final String key, final String value) {
        Uri.Builder sb = Uri.parse(uri).buildUpon();
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            sb.appendQueryParameter(key, value);
        }
        return sb.toString();
    }

    private static final String liveLink = "https://tv.kakao.com/l/{live_id}";

    public static String createLiveLinkUri(final String liveId) {
        // Calling toString on a String changes nothing; a null id throws NullPointerException
        // before Phrase is reached.
        return Phrase.from(liveLink).put("live_id", liveId.toString()).format().toString();
    }

    private static final String clipLink = "https://tv.kakao.com/v/{clip_id}";

    public static String createClipLinkUri(final String clipId) {
        return Phrase.from(clipLink).put("clip_id", clipId.toString()).format().toString();
    }

    private static final String channelWebUri = "https://tv.kakao.com/channel/{channel_id}";

    public static String createChannelWebUri(final Long channelId) {
        // channelId is boxed, so a null id throws NullPointerException at toString.
        return Phrase.from(channelWebUri).put("channel_id", channelId.toString()).format().toString();
    }

    private static final String clipBroadcastReportUri = "https://tv.kakao.com/report?type=clipLink&id={clip_link_id}";

    public static String createClipReportUri(final String clipId) {
        return Phrase.from(clipBroadcastReportUri).put("clip_link_id", clipId).format().toString();
    }

    private static final String liveBroadcastReportUri = "https://tv.kakao.com/report?type=liveLink&id={live_link_id}";

    public static String createLiveReportUri(final String liveId) {
        return Phrase.from(liveBroadcastReportUri).put("live_link_id", liveId).format().toString();
    }

    private static final String plusfriendHome = "kakaoplus://plusfriend/home/{uuid}";

    public static String createPlusFriendHome(@NonNull final String uuid) {
        return Phrase.from(plusfriendHome).put("uuid", uuid).format().toString();
    }

    /**
     * Returns String.hashCode as decimal text, so "a" gives "97"; the text can be negative, and
     * different keys can give the same value.
     */
    public static String getUrlHashCode(@NonNull final String key) {
        return key.hashCode() + "";
    }

    private static final String thumbnailUrl = "http://img1.daumcdn.net/thumb/{image_size}/?fname={original_url}&scode=syrinia";

    public static String createThumbnailUrl(@NonNull String imageSize, @NonNull String originUrl) {
        // originUrl is placed after fname= as given, without encoding.
        return Phrase.from(thumbnailUrl).put("image_size", imageSize).put("original_url", originUrl).format().toString();
    }

    public static String createUri(String host, String path) {
        // Joins host and path with one slash, so a path that starts with a slash gives a double
        // slash.
        return Phrase.from("{host}/{path}").put("host", host).put("path", path).format().toString();
    }

    private static final String waterMarkThumbnailUrl = "https://t1.daumcdn.net/thumb/{image_size}/?fname={original_url}&mode=watermark&wm_id={water_mark_id}";

    public static String createWaterMarkThumbnailUrl(@NonNull String imageSize, @NonNull String originUrl, @NonNull String waterMarkId) {
        return Phrase.from(waterMarkThumbnailUrl).put("image_size", imageSize).put("original_url", originUrl).put("water_mark_id", waterMarkId).format().toString();
    }

    /* social 공유 */
    public static String createTwitterShareUri(final String shareUri, final String shortLink) {
        // Adds the link as the url parameter; an empty shortLink leaves shareUri as parsed.
        return addQureyParam(shareUri, "url", shortLink);
    }

    public static String createFacebookShareUri(final String shareUri, final String shortLink) {
        // Adds the link as the u parameter, with the same empty-value rule as addQureyParam.
        return addQureyParam(shareUri, "u", shortLink);
    }
}
