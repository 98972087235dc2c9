/*
 * Holds the URL of an action request.
 */
package com.kakao.tv.common.model.katz;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class KatzActionRequest {
    private final String url;

    public KatzActionRequest(String url) {
        super();
        this.url = url;
    }

    public final String getUrl() {
        return this.url;
    }

    public KatzActionRequest(String url, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : url);
    }

    /**
     * Mask 1 replaces the null argument, so a request built with no arguments has an empty URL
     * rather than null.
     */
    public KatzActionRequest() {
        this(null, 1, null);
    }
}
