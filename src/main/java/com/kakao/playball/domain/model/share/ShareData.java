/*
 * Holds a URL and a title to share, read-only after construction and mapped by Moshi.
 */
package com.kakao.playball.domain.model.share;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class ShareData {
    private final String url;
    private final String title;

    public ShareData(String url, String title) {
        // The url must not be null, and a null here throws at once. The title is stored without
        // any check and may be null.
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
        this.title = title;
    }

    public final String getUrl() {
        return this.url;
    }

    public final String getTitle() {
        return this.title;
    }
}
