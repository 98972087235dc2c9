/*
 * Pairs a built MediaSource with the ContentType detected for its URI, so callers learn which
 * format was chosen.
 */
package app.player.factory;

import com.kakao.tv.player.model.enums.ContentType;

import com.google.android.exoplayer2.source.MediaSource;

public class MediaSourceHolder {
    public final ContentType contentType;
    public final MediaSource mediaSource;

    public MediaSourceHolder(MediaSource mediaSource, ContentType contentType) {
        this.mediaSource = mediaSource;
        this.contentType = contentType;
    }
}
