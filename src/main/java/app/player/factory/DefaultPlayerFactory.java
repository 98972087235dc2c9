package app.player.factory;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import player.host.PlayerHost;
import app.drm.DrmLicenseCallback;
import g.a.c.a.p.video.VideoTrackSelector;
import g.a.c.a.p.video.VideoTrackSource;

import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.kakao.tv.common.model.ContentType;
import com.kakao.tv.common.model.DrmInfo;

import g.d.a.c.a0;
import g.d.a.c.f1.f;
import g.d.a.c.j1.u;
import g.d.a.c.j1.w;
import g.d.a.c.m1.h;
import g.d.a.c.n1.j;
import g.d.a.c.n1.r;
import g.d.a.c.n1.s;
import g.d.a.c.n1.z.e;
import g.d.a.c.o1.c0;
import g.d.a.c.t0;
import g.d.a.c.v;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;

/**
 * Builds DASH, HLS or progressive sources from a URI's file extension, with an optional cache and
 * DRM.
 */
public class DefaultPlayerFactory implements PlayerFactory {
    @Override // app.player.factory.PlayerFactory
    public VideoTrackSource createPlaybackController(ContentType contentType, VideoTrackSource.Listener listener, g.d.a.c.l1.c trackSelector) {
        return new VideoTrackSelector(listener, trackSelector);
    }

    @Override // app.player.factory.PlayerFactory
    public t0 createRenderersFactory(Context context) {
        return new a0(context);
    }

    @Override // app.player.factory.PlayerFactory
    public boolean supportsContentType(ContentType contentType) {
        int ordinal = contentType.ordinal();
        // Only ordinals 0 to 2 are supported. Any other content type yields false.
        return ordinal == 0 || ordinal == 1 || ordinal == 2;
    }

    @Override // app.player.factory.PlayerFactory
    public MediaSourceHolder createMediaSource(Uri uri, Map<String, String> map, Cache cache, DrmInfo drmInfo, t0 renderersFactory) {
        String lowerCaseSegment;
        int type;
        u mediaSourceFactory;
        ContentType contentType;
        Context applicationContext = PlayerHost.getApplicationContext();
        int sdkInt = c0.a_4;
        // "?" stays in the user agent when the package lookup fails.
        String versionName = "?";
        try {
            PackageInfo packageInfo = applicationContext.getPackageManager().getPackageInfo(applicationContext.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // For example: "video_player/1.2 (Linux;Android 11) ExoPlayerLib/2.11.8". A null
        // versionName appears as "null".
        String userAgent = new StringBuilder().append("video_player").append("/").append(versionName)
                .append(" (Linux;Android ").append(Build.VERSION.RELEASE).append(") ").append("ExoPlayerLib/2.11.8")
                .toString();
        r dataSourceFactory = new r(userAgent, null, 8000, 8000, true);
        if (map != null) {
            // The caller's headers are merged into the factory's shared request properties under
            // its lock, so every request from this factory carries them.
            HttpDataSource.c requestProperties = dataSourceFactory.a;
            synchronized (requestProperties) {
                requestProperties.b = null;
                requestProperties.a.putAll(map);
            }
        }
        String lastPathSegment = uri.getLastPathSegment();
        // A URI with no last segment is treated as "", which matches no extension and falls
        // through to the pattern check.
        lowerCaseSegment = c0.O(lastPathSegment == null ? "" : lastPathSegment);
        // 0: DASH, 2: HLS, 3: MP4; anything else is unsupported.
        if (lowerCaseSegment.endsWith(".mpd")) {
            type = 0;
        } else if (lowerCaseSegment.endsWith(".m3u8")) {
            type = 2;
        } else {
            // A segment matching c0.j yields type 1 unless its second group names a DASH or HLS
            // format. Type 1 then reaches the unsupported branch.
            Matcher matcher = c0.j.matcher(lowerCaseSegment);
            if (matcher.matches()) {
                String format = matcher.group(2);
                if (format == null) {
                    type = 1;
                } else if (format.contains("format=mpd-time-csf")) {
                    type = 0;
                } else if (format.contains("format=m3u8-aapl")) {
                    type = 2;
                } else {
                    type = 1;
                }
            } else {
                // Any other segment, including an empty one, is treated as progressive MP4.
                type = 3;
            }
        }
        if (type == 0) {
            mediaSourceFactory = new DashMediaSource.Factory(dataSourceFactory);
            contentType = ContentType.DASH;
        } else if (type == 2) {
            HlsMediaSource.Factory factory = new HlsMediaSource.Factory(dataSourceFactory);
            // Allow chunkless preparation.
            h.g(!factory.k);
            factory.i = true;
            mediaSourceFactory = factory;
            contentType = ContentType.HLS;
        } else if (type == 3) {
            // The cache is used only for progressive sources. DASH and HLS always read through
            // dataSourceFactory directly.
            j.a upstreamFactory = cache != null ? new e(cache, dataSourceFactory) : dataSourceFactory;
            f extractorsFactory = new f();
            mediaSourceFactory = new w.a(upstreamFactory, extractorsFactory);
            contentType = ContentType.MP4;
        } else {
            // A checked Exception is thrown without declaring it. The leading throw is only there
            // so the compiler sees the branch end.
            throw DefaultPlayerFactory.<RuntimeException>sneakyThrow(new Exception("Unsupported content type (uri=" + uri + ")"));
        }
        // This runs before b(uri), so the DRM manager is already on the factory when the source is
        // built.
        if (drmInfo != null) {
            loadLicense(mediaSourceFactory, drmInfo);
        }
        g.d.a.c.j1.s mediaSource = mediaSourceFactory.b(uri);
        return new MediaSourceHolder(mediaSource, contentType);
    }

    private void loadLicense(u mediaSourceFactory, DrmInfo drmInfo) {
        // Each call builds a fresh manager with empty extra request data and no extra track types.
        HashMap map = new HashMap();
        UUID uuid = v.d;
        g.d.a.c.d1.e mediaDrmProvider = g.d.a.c.d1.e.a;
        s loadErrorPolicy = new s();
        int[] trackTypes = new int[0];
        DrmLicenseCallback drmLicenseCallback = new DrmLicenseCallback(drmInfo);
        mediaSourceFactory.a(new DefaultDrmSessionManager(uuid, mediaDrmProvider, drmLicenseCallback, map, false, trackTypes, false, loadErrorPolicy, null));
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased at runtime, so the given Throwable is rethrown
        // unchanged and nothing is ever returned.
        throw (T) thrown;
    }
}
