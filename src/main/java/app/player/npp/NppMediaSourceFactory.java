/*
 * Player factory that adds NPP streams to DefaultPlayerFactory. supportsContentType accepts NPP as
 * well as whatever the superclass accepts. createMediaSource spots an NPP stream by its URI and
 * builds it through a fresh KampMediaSourceFactory; any other URI goes to the superclass.
 * createRenderersFactory and createPlaybackController supply the matching parts: a
 * KampRenderersFactory whose event dispatcher can feed NPP sources, and an NppTrackController for
 * NPP content.
 */
package app.player.npp;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.player.factory.DefaultPlayerFactory;
import app.player.factory.MediaSourceHolder;
import g.a.c.a.p.video.VideoTrackSelector;
import g.a.c.a.p.video.VideoTrackSource;

import com.google.android.exoplayer2.upstream.cache.Cache;
import com.kakao.tv.player.model.enums.ContentType;
import com.kakao.tv.player.model.DrmInfo;

import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import java.util.Map;

import kamp.player.KampRenderersFactory;
import kamp.player.source.protocol.StreamProtocol;
import kamp.player.source.protocol.KampMediaSourceFactory;

public final class NppMediaSourceFactory extends DefaultPlayerFactory {

    public final Context context;

    public NppMediaSourceFactory(@NonNull Context context) {
        super();
        this.context = context;
    }

    @Override
    public boolean supportsContentType(@NonNull ContentType contentType) {
        return contentType == ContentType.NPP || super.supportsContentType(contentType);
    }

    @Override
    @NonNull
    public MediaSourceHolder createMediaSource(
            @NonNull Uri uri,
            @Nullable Map<String, String> cookies,
            @Nullable Cache cache,
            @Nullable DrmInfo drmInfo,
            @NonNull RenderersFactory renderersFactory) {

        MediaSource mediaSource;
        // The choice rests only on the last path segment being exactly "npp": a URI ending in
        // /live/npp matches, but /npp/stream.m3u8 or a query such as ?type=npp does not, and no
        // content type is checked.
        if ("npp".equals(uri.getLastPathSegment())) {
            // A new factory per call, so settings made for one source never carry into the next.
            KampMediaSourceFactory factory = (new KampMediaSourceFactory(context));
            // each setting may only be changed before the factory has created a source
            factory.debugLogEnabled = false;
            factory.debugLogFileEnabled = false;
            factory.protocol = StreamProtocol.NPP;

            // Without DrmInfo all three DRM settings stay null; otherwise the token, licence URL
            // and provider are copied across.
            String drmToken = drmInfo == null ? null : drmInfo.getToken();
            String drmLicense = drmInfo == null ? null : drmInfo.getLicenseUrl();
            String drmDownfile = drmInfo == null ? null : drmInfo.getProvider();

            factory.drmAuthToken = drmToken;
            factory.drmLicenseUrl = drmLicense;
            // drmDownfile holds the provider, and it is this value that fills drmDeviceId.
            factory.drmDeviceId = drmDownfile;

            // Only a KampRenderersFactory has an event listener to pass on; with any other
            // renderers factory it stays unset.
            if (renderersFactory instanceof KampRenderersFactory) {
                KampRenderersFactory rf = (KampRenderersFactory) renderersFactory;
                factory.eventListener = rf.eventDispatcher;
            }

            mediaSource = factory.createMediaSource(uri);

        } else {
            // Non-NPP URIs get the superclass holder as is, with its own source and content type.
            return super.createMediaSource(uri, cookies, cache, drmInfo, renderersFactory);
        }
        // NPP results are tagged ContentType.NPP, the same value createPlaybackController checks
        // when it chooses NppTrackController.
        return new MediaSourceHolder(mediaSource, ContentType.NPP);
    }

    @Override
    @NonNull
    public RenderersFactory createRenderersFactory(@NonNull Context context) {
        // Always a KampRenderersFactory, so createMediaSource can pass its event listener to NPP
        // sources.
        return new KampRenderersFactory(context);
    }

    @Override
    @NonNull
    public VideoTrackSource createPlaybackController(@NonNull ContentType contentType, @NonNull VideoTrackSource.Listener listener, @NonNull DefaultTrackSelector trackSelector) {
        // NPP content gets NppTrackController, which picks tracks by profile distance and toggles
        // the video renderer; any other type gets a plain VideoTrackSelector.
        return contentType == ContentType.NPP
                ? new NppTrackController(listener, trackSelector)
                : new VideoTrackSelector(listener, trackSelector);
    }

}
