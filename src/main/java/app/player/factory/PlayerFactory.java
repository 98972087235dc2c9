/*
 * Contract for the pieces a player needs: which content types are supported, the renderers
 * factory, a media source built from a URI with headers, cache and DRM data, and a track-selection
 * controller for a given content type.
 */
package app.player.factory;

import android.content.Context;
import android.net.Uri;

import g.a.c.a.p.video.VideoTrackSource;

import com.google.android.exoplayer2.upstream.cache.Cache;
import com.kakao.tv.player.model.enums.ContentType;
import com.kakao.tv.player.model.DrmInfo;

import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import java.util.Map;

public interface PlayerFactory {
    MediaSourceHolder createMediaSource(Uri uri, Map<String, String> map, Cache cache, DrmInfo drmInfo, RenderersFactory renderersFactory);

    VideoTrackSource createPlaybackController(ContentType contentType, VideoTrackSource.Listener listener, DefaultTrackSelector trackSelector);

    RenderersFactory createRenderersFactory(Context context);

    boolean supportsContentType(ContentType contentType);
}
