/*
 * Turns a URI into an ExoPlayer MediaSource using settings held in public fields. Each
 * createMediaSource call marks the factory used, applies the NppParser log flags, and builds fresh
 * HTTP and default data source factories. It then chooses a Widevine KakaoPage DRM manager or the
 * dummy one, stores it in drmSessionManager, and switches on the protocol ordinal to pick NPP,
 * DASH, SmoothStreaming, HLS, RTMP or progressive loading. The DRM fields are re-read on each
 * call, so changing them affects only later sources.
 */
package kamp.player.source.protocol;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.kakao.kampmediaextension.drm.KakaoPageDrmSessionManager;
import com.kakao.nppparserandroid.NppParser;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;
import com.google.android.exoplayer2.ext.rtmp.RtmpDataSourceFactory;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

import java.util.HashMap;
import java.util.UUID;

import kamp.player.drm.KampDrmCallback;
import kamp.player.source.npp.NppMediaSource;

/**
 * Builds one media source per URI, with the type chosen by protocol. Set the public fields before
 * calling createMediaSource, because it reads them when it runs.
 */
public final class KampMediaSourceFactory implements MediaSourceFactory {

    /**
     * Overwritten by every createMediaSource call, so a value assigned from outside never reaches
     * a source.
     */
    public DrmSessionManager<?> drmSessionManager;
    /**
     * Set on the first createMediaSource and never cleared; from then on setDrmSessionManager
     * throws.
     */
    public boolean sourceCreated;

    /**
     * Left as UNKNOWN, the switch falls through to progressive loading with the default data
     * source factory, the same path as MP4.
     */
    public StreamProtocol protocol = StreamProtocol.UNKNOWN;

    public LoadErrorHandlingPolicy loadErrorPolicy;
    /**
     * Only the NPP branch receives this dispatcher; it stays null unless assigned.
     */
    public VideoRendererEventListener.EventDispatcher eventListener;

    /**
     * Both flags are passed to static NppParser methods on every createMediaSource call, whatever
     * the protocol.
     */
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
     * The argument is ignored. The DRM manager is always built inside createMediaSource from the
     * drm fields.
     */
    @Deprecated
    @Override
    public MediaSourceFactory setDrmSessionManager(DrmSessionManager<?> drmSessionManagerForSurface) {
        // Throws only after createMediaSource has run; before that the call does nothing and
        // returns this factory.
        if (this.sourceCreated) throw new IllegalStateException();
        return this;
    }

    @Override
    public int[] getSupportedTypes() {
        // The returned list is fixed and does not depend on protocol or any field.
        return new int[] {0, 1, 2, 3};
    }

    @Override
    public MediaSource createMediaSource(Uri uri) {
        this.sourceCreated = true;
        NppParser.enableDebugLog(this.debugLogEnabled);
        NppParser.enableDebugLogFile(this.debugLogFileEnabled);
        // User agent "KampMediaSource", no transfer listener, 8000 ms connect and read timeouts,
        // and no cross-protocol redirects. This factory is used only for DRM license requests;
        // media is loaded through dataSourceFactory below.
        DefaultHttpDataSourceFactory httpDataSourceFactory = new DefaultHttpDataSourceFactory("KampMediaSource", null, 8000, 8000, false);
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context, "KampMediaSource");
        // Read once into locals so the null check and the callback use the same values.
        String drmLicenseUrl = this.drmLicenseUrl;
        String drmAuthToken = this.drmAuthToken;
        // DRM is set up only when both the license URL and the auth token are non-null. The device
        // id may still be null. Otherwise the dummy manager is used.
        if (drmLicenseUrl != null && drmAuthToken != null) {
            KampDrmCallback drmCallback = new KampDrmCallback(this.drmDeviceId, httpDataSourceFactory, drmLicenseUrl, drmAuthToken);
            HashMap<String, String> keyRequestProperties = new HashMap<>();
            UUID uuid = C.WIDEVINE_UUID;
            DefaultLoadErrorHandlingPolicy defaultLoadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();
            int[] iArr = new int[0];
            // A fresh manager is created on every call, with Widevine, an empty key request map
            // and ExoPlayer's default load error policy rather than loadErrorPolicy.
            this.drmSessionManager = new KakaoPageDrmSessionManager<>(uuid, FrameworkMediaDrm.DEFAULT_PROVIDER, drmCallback, keyRequestProperties, false, iArr, false, defaultLoadErrorHandlingPolicy, null);
        } else {
            this.drmSessionManager = DrmSessionManager.getDummyDrmSessionManager();
        }
        // Snapshots of the fields; all branches below read these locals.
        DrmSessionManager<?> drmSessionManagerForSurface = this.drmSessionManager;
        LoadErrorHandlingPolicy loadErrorHandlingPolicy = loadErrorPolicy;
        StreamProtocol contentType = protocol;
        VideoRendererEventListener.EventDispatcher eventListener = this.eventListener;

        Log.d("KampMediaSource", "##### KampMediaSource protocol = " + contentType);

        // Ordinals follow StreamProtocol: NPP, MP4, HLS, DASH, SS, RTMP, UNKNOWN
        int i = contentType.ordinal();
        if (i == 0) {
            // A null manager is replaced with the dummy manager here and in every other branch, so
            // no source is given null.
            if (drmSessionManagerForSurface == null) {
                drmSessionManagerForSurface = DrmSessionManager.getDummyDrmSessionManager();
            }
            return new NppMediaSource(uri, dataSourceFactory, drmSessionManagerForSurface, loadErrorHandlingPolicy, eventListener, null);
        } else if (i != 2) {
            if (i == 3) {
                // DASH, SmoothStreaming and HLS each build a library factory around
                // dataSourceFactory, then set the DRM manager and load error policy before
                // creating the source.
                DashMediaSource.Factory factory = new DashMediaSource.Factory(dataSourceFactory);
                factory.setDrmSessionManager(drmSessionManagerForSurface == null ? DrmSessionManager.getDummyDrmSessionManager() : drmSessionManagerForSurface);
                factory.setLoadErrorHandlingPolicy(loadErrorHandlingPolicy);
                return factory.createMediaSource(uri);
            } else if (i == 4) {
                SsMediaSource.Factory factory = new SsMediaSource.Factory(dataSourceFactory);
                factory.setDrmSessionManager(drmSessionManagerForSurface == null ? DrmSessionManager.getDummyDrmSessionManager() : drmSessionManagerForSurface);
                factory.setLoadErrorHandlingPolicy(loadErrorHandlingPolicy);
                return factory.createMediaSource(uri);
            } else if (i != 5) {
                DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
                if (drmSessionManagerForSurface == null) {
                    drmSessionManagerForSurface = DrmSessionManager.getDummyDrmSessionManager();
                }
                return new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).setDrmSessionManager(drmSessionManagerForSurface)
                        .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy).createMediaSource(uri);
            } else {
                // RTMP reuses progressive loading with the same extractors, but reads bytes
                // through the RTMP data source factory instead of the default one.
                RtmpDataSourceFactory rtmpDataSourceFactory = new RtmpDataSourceFactory();
                DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();

                if (drmSessionManagerForSurface == null) {
                    drmSessionManagerForSurface = DrmSessionManager.getDummyDrmSessionManager();
                }
                return new ProgressiveMediaSource.Factory(rtmpDataSourceFactory, extractorsFactory).setDrmSessionManager(drmSessionManagerForSurface)
                        .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy).createMediaSource(uri);
            }
        } else {
            HlsMediaSource.Factory factory = new HlsMediaSource.Factory(dataSourceFactory);
            factory.setDrmSessionManager(drmSessionManagerForSurface == null ? DrmSessionManager.getDummyDrmSessionManager() : drmSessionManagerForSurface);
            factory.setLoadErrorHandlingPolicy(loadErrorHandlingPolicy);
            return factory.createMediaSource(uri);
        }
    }
}
