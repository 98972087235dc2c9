package app.player.factory;

import android.content.Context;
import android.net.Uri;

import g.a.c.a.p.video.VideoTrackSource;

import com.google.android.exoplayer2.upstream.cache.Cache;
import com.kakao.tv.common.model.ContentType;
import com.kakao.tv.common.model.DrmInfo;

import g.d.a.c.t0;

import java.util.Map;

/**
 * Pluggable provider of media sources, renderers and track controllers. supportsContentType
 * reports which content types an implementation handles.
 */
public interface PlayerFactory {
    MediaSourceHolder createMediaSource(Uri uri, Map<String, String> map, Cache cache, DrmInfo drmInfo, t0 renderersFactory);

    VideoTrackSource createPlaybackController(ContentType contentType, VideoTrackSource.Listener listener, g.d.a.c.l1.c trackSelector);

    t0 createRenderersFactory(Context context);

    boolean supportsContentType(ContentType contentType);
}
