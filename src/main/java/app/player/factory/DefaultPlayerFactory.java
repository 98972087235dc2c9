/*
 * Default PlayerFactory that turns a URI into an ExoPlayer media source. createMediaSource builds
 * an HTTP data source with a fixed user agent and the caller's headers, picks DASH, HLS or
 * progressive loading from the URI's last path segment, routes progressive loading through the
 * cache when one is given, and attaches a Widevine DRM session manager when DrmInfo is present.
 * createRenderersFactory and createPlaybackController return the library's default renderers and a
 * VideoTrackSelector around the given track selector.
 */
package app.player.factory;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import player.host.PlayerHost;
import app.drm.MDrmCallback;
import g.a.c.a.p.video.VideoTrackSelector;
import g.a.c.a.p.video.VideoTrackSource;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.kakao.tv.player.model.enums.ContentType;
import com.kakao.tv.player.model.DrmInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class DefaultPlayerFactory implements PlayerFactory {
    @Override // app.player.factory.PlayerFactory
    public VideoTrackSource createPlaybackController(ContentType contentType, VideoTrackSource.Listener listener, DefaultTrackSelector trackSelector) {
        // contentType is not consulted: every content type gets the same VideoTrackSelector.
        return new VideoTrackSelector(listener, trackSelector);
    }

    @Override // app.player.factory.PlayerFactory
    public RenderersFactory createRenderersFactory(Context context) {
        return new DefaultRenderersFactory(context);
    }

    @Override // app.player.factory.PlayerFactory
    public boolean supportsContentType(ContentType contentType) {
        // Compares declaration positions, so only the first three ContentType constants pass, and
        // reordering that enum changes the answer.
        int ordinal = contentType.ordinal();
        return ordinal == 0 || ordinal == 1 || ordinal == 2;
    }

    @Override // app.player.factory.PlayerFactory
    public MediaSourceHolder createMediaSource(Uri uri, Map<String, String> map, Cache cache, DrmInfo drmInfo, RenderersFactory renderersFactory) {
        String lowerCaseSegment;
        int type;
        MediaSourceFactory mediaSourceFactory;
        ContentType contentType;
        Context applicationContext = PlayerHost.getApplicationContext();
        int sdkInt = Util.SDK_INT;
        // Stays "?" when the package lookup fails; if the package declares no versionName the
        // lookup gives null, which the builder appends as "null".
        String versionName = "?";
        try {
            PackageInfo packageInfo = applicationContext.getPackageManager().getPackageInfo(applicationContext.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // Shape of the result: video_player/<versionName> (Linux;Android <release>)
        // ExoPlayerLib/2.11.8.
        String userAgent = new StringBuilder().append("video_player").append("/").append(versionName)
                .append(" (Linux;Android ").append(Build.VERSION.RELEASE).append(") ").append("ExoPlayerLib/2.11.8")
                .toString();
        // No transfer listener, 8000 ms connect and read timeouts, and redirects between http and
        // https allowed.
        DefaultHttpDataSourceFactory dataSourceFactory = new DefaultHttpDataSourceFactory(userAgent, null, 8000, 8000, true);
        if (map != null) {
            // set replaces the factory's default request properties with the map, so these headers
            // go on every request this factory opens; a null map leaves none.
            dataSourceFactory.getDefaultRequestProperties().set(map);
        }
        // The last segment excludes the query, so a URI ending in /v/Master.M3U8?x=1 gives
        // master.m3u8 after lowercasing, and therefore type 2.
        String lastPathSegment = uri.getLastPathSegment();
        lowerCaseSegment = Util.toLowerInvariant(lastPathSegment == null ? "" : lastPathSegment);
        // 0: DASH, 2: HLS, 3: MP4; anything else is unsupported.
        // A SmoothStreaming segment yields type 1, which reaches the unsupported branch. Any other
        // segment, including an empty one, is treated as progressive MP4.
        type = Util.inferContentType(lowerCaseSegment);
        if (type == 0) {
            mediaSourceFactory = new DashMediaSource.Factory(dataSourceFactory);
            contentType = ContentType.DASH;
        } else if (type == 2) {
            HlsMediaSource.Factory factory = new HlsMediaSource.Factory(dataSourceFactory);
            // Allow chunkless preparation.
            factory.setAllowChunklessPreparation(true);
            mediaSourceFactory = factory;
            contentType = ContentType.HLS;
        } else if (type == 3) {
            // Only progressive media can read through the cache; DASH and HLS always load straight
            // from the network factory.
            DataSource.Factory upstreamFactory = cache != null ? new CacheDataSourceFactory(cache, dataSourceFactory) : dataSourceFactory;
            DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
            mediaSourceFactory = new ProgressiveMediaSource.Factory(upstreamFactory, extractorsFactory);
            contentType = ContentType.MP4;
        } else {
            // throw needs an expression and sneakyThrow never returns, so this raises a plain
            // checked Exception that a catch of RuntimeException at the caller will not intercept.
            throw DefaultPlayerFactory.<RuntimeException>sneakyThrow(new Exception("Unsupported content type (uri=" + uri + ")"));
        }
        // This runs before createMediaSource(uri), so the DRM manager is already on the factory when the source is
        // built.
        if (drmInfo != null) {
            loadLicense(mediaSourceFactory, drmInfo);
        }
        MediaSource mediaSource = mediaSourceFactory.createMediaSource(uri);
        return new MediaSourceHolder(mediaSource, contentType);
    }

    /**
     * Installs a Widevine session manager on the factory: a single session, no extra key request
     * parameters, clear samples held back until keys are loaded, the default retry policy for
     * license loads, and license requests sent through an MDrmCallback built from drmInfo.
     */
    private void loadLicense(MediaSourceFactory mediaSourceFactory, DrmInfo drmInfo) {
        HashMap map = new HashMap();
        UUID uuid = C.WIDEVINE_UUID;
        DefaultLoadErrorHandlingPolicy loadErrorPolicy = new DefaultLoadErrorHandlingPolicy();
        // An empty track-type list means clear audio and video tracks play without a DRM session.
        int[] trackTypes = new int[0];
        MDrmCallback drmLicenseCallback = new MDrmCallback(drmInfo);
        mediaSourceFactory.setDrmSessionManager(new DefaultDrmSessionManager.Builder()
                .setUuidAndExoMediaDrmProvider(uuid, FrameworkMediaDrm.DEFAULT_PROVIDER)
                .setKeyRequestParameters(map)
                .setMultiSession(false)
                .setUseDrmSessionsForClearContent(trackTypes)
                .setPlayClearSamplesWithoutKeys(false)
                .setLoadErrorHandlingPolicy(loadErrorPolicy)
                .build(drmLicenseCallback));
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased at runtime, so the original Throwable is thrown
        // unchanged.
        throw (T) thrown;
    }
}
