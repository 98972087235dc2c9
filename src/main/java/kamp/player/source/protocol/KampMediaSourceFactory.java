package kamp.player.source.protocol;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.kakao.kampmediaextension.drm.KakaoPageDrmSessionManager;
import com.kakao.nppparserandroid.NppParser;

import g.d.a.c.d1.e;
import g.d.a.c.d1.m;
import g.d.a.c.f1.f;
import g.d.a.c.j1.s;
import g.d.a.c.j1.u;
import g.d.a.c.j1.w;
import g.d.a.c.m1.h;
import g.d.a.c.n1.p;
import g.d.a.c.n1.r;
import g.d.a.c.n1.t;
import g.d.a.c.v;

import java.util.HashMap;
import java.util.Objects;
import java.util.UUID;

import kamp.player.drm.KampDrmCallback;
import kamp.player.source.npp.NppMediaSource;

/**
 * Builds one media source per URI, with the type chosen by protocol. Set the public fields before
 * calling b, because b reads them when it runs.
 */
public final class KampMediaSourceFactory implements u {

    public m<?> drmSessionManager;
    public boolean sourceCreated;

    public ContentType2 protocol = ContentType2.UNKNOWN;

    public t loadErrorPolicy;
    public g.d.a.c.p1.u.a eventListener;

    public boolean debugLogEnabled;
    public boolean debugLogFileEnabled;

    public String drmLicenseUrl;
    public String drmDeviceId;
    public String drmAuthToken;

    public final Context context;

    public KampMediaSourceFactory(final Context context) {
        this.context = context;
        loadErrorPolicy = new LoadErrorPolicy();
        eventListener = null;
        debugLogEnabled = false;
        debugLogFileEnabled = false;
    }

    /**
     * The argument is ignored. The DRM manager is always built inside b from the drm fields.
     */
    @Deprecated
    @Override
    public u a(m drmSessionManagerForSurface) {
        h.g(!this.sourceCreated);
        return this;
    }

    @Override
    public s b(Uri uri) {
        this.sourceCreated = true;
        // These are static parser settings, so each build applies this factory's flags for every
        // parser.
        NppParser.enableDebugLog(this.debugLogEnabled);
        NppParser.enableDebugLogFile(this.debugLogFileEnabled);
        r httpDataSourceFactory = new r("KampMediaSource", null, 8000, 8000, false);
        p dataSourceFactory = new p(context, "KampMediaSource");
        String drmLicenseUrl = this.drmLicenseUrl;
        String drmAuthToken = this.drmAuthToken;
        // DRM is set up only when both the license URL and the auth token are non-null. The device
        // id may still be null. Otherwise m.a_4 is used.
        if (drmLicenseUrl != null && drmAuthToken != null) {
            KampDrmCallback drmCallback = new KampDrmCallback(this.drmDeviceId, httpDataSourceFactory, drmLicenseUrl, drmAuthToken);
            HashMap<String, String> keyRequestProperties = new HashMap<>();
            UUID uuid = v.d;
            int defaultMultiSessionDisabled = g.d.a.c.d1.s.d;
            g.d.a.c.n1.s defaultLoadErrorHandlingPolicy = new g.d.a.c.n1.s();
            int[] iArr = new int[0];
            e data = e.a;
            Objects.requireNonNull(uuid);
            this.drmSessionManager = new KakaoPageDrmSessionManager<>(uuid, data, drmCallback, keyRequestProperties, false, iArr, false, defaultLoadErrorHandlingPolicy, null);
        } else {
            this.drmSessionManager = m.a_4;
        }
        // The field is read once, so every branch below uses the same manager.
        m<?> drmSessionManagerForSurface = this.drmSessionManager;
        t loadErrorHandlingPolicy = loadErrorPolicy;
        ContentType2 contentType = protocol;
        g.d.a.c.p1.u.a eventListener = this.eventListener;

        Log.d("KampMediaSource", "##### KampMediaSource protocol = " + contentType);

        // Ordinals follow ContentType2: NPP, MP4, HLS, DASH, SS, RTMP, UNKNOWN
        int i = contentType.ordinal();
        // NPP is handled by NppMediaSource. HLS, DASH and SS use their library factories. MP4 (1)
        // and UNKNOWN (6) share the final progressive branch.
        if (i == 0) {
            h.g(true);
            // A null manager is replaced with m.a_4 here and in every other branch, so no source
            // is given null.
            if (drmSessionManagerForSurface == null) {
                drmSessionManagerForSurface = m.a_4;
            }
            h.g(true);
            h.g(true);
            return new NppMediaSource(uri, dataSourceFactory, drmSessionManagerForSurface, loadErrorHandlingPolicy, eventListener, null);
        } else if (i != 2) {
            if (i == 3) {
                DashMediaSource.Factory factory = new DashMediaSource.Factory(dataSourceFactory);
                h.g(!factory.i);
                factory.c = drmSessionManagerForSurface == null ? m.a_4 : drmSessionManagerForSurface;
                h.g(!factory.i);
                factory.g_4 = loadErrorHandlingPolicy;
                h.g(!factory.i);
                factory.e = null;
                h.g(!factory.i);
                factory.j = null;
                return factory.b(uri);
            } else if (i == 4) {
                SsMediaSource.Factory factory = new SsMediaSource.Factory(dataSourceFactory);
                h.g(!factory.i);
                factory.f = drmSessionManagerForSurface == null ? m.a_4 : drmSessionManagerForSurface;
                h.g(!factory.i);
                factory.g_4 = loadErrorHandlingPolicy;
                h.g(!factory.i);
                factory.d = null;
                h.g(!factory.i);
                factory.j = null;
                return factory.b(uri);
            } else if (i != 5) {
                f extractorsFactory = new f();
                h.g(true);
                if (drmSessionManagerForSurface == null) {
                    drmSessionManagerForSurface = m.a_4;
                }
                h.g(true);
                return new w(uri, dataSourceFactory, extractorsFactory, drmSessionManagerForSurface, loadErrorHandlingPolicy, null, 1048576, null);
            } else {
                // RTMP uses its own data source factory in place of the shared one. All other
                // arguments match the progressive branch.
                g.d.a.c.e1.a.b dataSourceFactory2 = new g.d.a.c.e1.a.b();
                f extractorsFactory2 = new f();

                h.g(true);
                if (drmSessionManagerForSurface == null) {
                    drmSessionManagerForSurface = m.a_4;
                }
                h.g(true);
                return new w(uri, dataSourceFactory2, extractorsFactory2, drmSessionManagerForSurface, loadErrorHandlingPolicy, null, 1048576, null);
            }
        } else {
            HlsMediaSource.Factory factory = new HlsMediaSource.Factory(dataSourceFactory);
            h.g(!factory.k);
            factory.g_4 = drmSessionManagerForSurface == null ? m.a_4 : drmSessionManagerForSurface;
            h.g(!factory.k);
            factory.h_2 = loadErrorHandlingPolicy;
            h.g(!factory.k);
            factory.d = null;
            h.g(!factory.k);
            factory.l = null;
            return factory.b(uri);
        }
    }
}
