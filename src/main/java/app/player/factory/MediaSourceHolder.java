package app.player.factory;

import com.kakao.tv.common.model.ContentType;

import g.d.a.c.j1.s;

/**
 * Pairs a built media source with the content type it was built for.
 */
public class MediaSourceHolder {
    public final ContentType contentType;
    public final s mediaSource;

    public MediaSourceHolder(s mediaSource, ContentType contentType) {
        this.mediaSource = mediaSource;
        this.contentType = contentType;
    }
}
