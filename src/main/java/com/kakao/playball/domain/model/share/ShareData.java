package com.kakao.playball.domain.model.share;

import h2.n.c.Intrinsics;

public final class ShareData {
    private final String url;
    private final String title;

    /**
     * Both fields are final. The title, unlike the url, is not checked and may be null.
     */
    public ShareData(String url, String title) {
        Intrinsics.e(url, "url");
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
