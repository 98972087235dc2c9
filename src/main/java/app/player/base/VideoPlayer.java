package app.player.base;

import android.content.Context;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.kakao.tv.common.model.DrmInfo;
import com.kakao.tv.common.model.VideoProfile;

import app.player.listener.AdCallbacks;
import app.player.listener.ExoPlayerListener;
import app.player.util.Logger;
import app.player.util.PlayerUtilsKt;
import app.player.factory.MediaSourceHolder;
import app.timer.HandlerPostRunnable;
import app.timer.IntervalTicker;
import g.a.c.a.p.cache.MediaCacheHolder;
import g.a.c.a.p.callback.ByteSink;
import g.a.c.a.p.callback.DataSink;
import g.a.c.a.p.callback.EventSink;
import g.a.c.a.p.callback.LogSink;
import g.a.c.a.p.callback.Marker;
import g.a.c.a.p.video.VideoTrack;
import g.a.c.a.p.video.VideoTrackSelector;
import g.a.c.a.p.video.VideoTrackSource;
import player.host.PlayerHost;

import g.d.a.c.b0;
import g.d.a.c.d0;
import g.d.a.c.e0;
import g.d.a.c.g0;
import g.d.a.c.h1.f;
import g.d.a.c.h1.k.m;
import g.d.a.c.h1.k.n;
import g.d.a.c.k0;
import g.d.a.c.l0;
import g.d.a.c.l1.c;
import g.d.a.c.l1.j;
import g.d.a.c.m1.h;
import g.d.a.c.o0;
import g.d.a.c.o1.c0;
import g.d.a.c.o1.l;
import g.d.a.c.p1.q;
import g.d.a.c.p1.t;
import g.d.a.c.r;
import g.d.a.c.s;
import g.d.a.c.t0;
import g.d.a.c.v;
import g.d.a.c.v0;
import g.d.a.c.y;

import h2.h.i;
import h2.n.c.k;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class VideoPlayer extends BasePlayer implements t, q, f, FilteredTrackSelection.FormatFilter,
        VideoTrackSource.Listener {

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public int videoHeight;
    public int videoWidth;

    public AdCallbacks screenWakeLock;
    public t0 renderersFactory;

    public VideoTrackSource sourceLoader;

    public ExoPlayerListener eventListener;
    public v0 player;

    public Uri sourceUri;
    public Map<String, String> requestHeaders;
    public float savedVolume;
    public boolean playWhenReady;
    public int savedWindowIndex;
    public long savedPositionMs;
    public long fpsWindowStartNs;
    public int framesCounted;
    public g.d.a.c.z0.c analyticsListener;
    public boolean cacheEnabled;
    public float frameRate;
    public long startupDurationMs;
    public IntervalTicker progressTimer;
    public boolean subtitleTracksSent;
    public boolean renderedFirstFrame;
    public Marker metadataSink;
    public float videoAspectRatio = 1.0f;
    public float pixelAspectRatio = 1.0f;
    public float volume = 1.0f;
    public long loadStartTimeMs = -1L;
    public String subtitleLanguage = "off";
    public final PlayerLoadControl loadControl = new PlayerLoadControl();
    public final c trackSelector;

    public VideoPlayer(Context context) {
        super(context);

        trackSelector = new c(context, new FilteredTrackSelection.Factory(this));

        requestHeaders = i.e;
        // -1 means no saved window. prepare() uses this to skip the restoring seek.
        savedWindowIndex = -1;
        savedPositionMs = -9223372036854775807L;
        // Both sizes start at Integer.MAX_VALUE. This is what setupSourceLoader passes to
        // setMaxSize until setVideoSize provides real bounds.
        videoHeight = Integer.MAX_VALUE;
        videoWidth = Integer.MAX_VALUE;
    }

    @Override
    public void B(g.d.a.c.h1.a metadata) {
        // Each metadata entry reaches metadataSink only when the sink implements the interface for
        // that entry's type. With no sink, or a sink of another kind, the entry is dropped.
        for (int i = 0; i < metadata.e.length; i++) {
            g.d.a.c.h1.a.b id3 = metadata.e[i];

            if (id3 instanceof g.d.a.c.h1.k.b) {
                Marker marker = metadataSink;
                if (!(marker instanceof DataSink)) {
                    marker = null;
                }
                DataSink dataSink = (DataSink) marker;
                if (dataSink != null) {
                    g.d.a.c.h1.k.b pictureFrame = (g.d.a.c.h1.k.b) id3;
                    String frameId = pictureFrame.e;
                    String mimeType = pictureFrame.f;
                    int pictureType = pictureFrame.h;
                    byte[] pictureData = pictureFrame.i;
                    dataSink.send(frameId, mimeType, pictureType, pictureData, pictureFrame.g_4);
                }
            } else if (id3 instanceof g.d.a.c.h1.k.c) {
                Marker marker2 = metadataSink;
                if (!(marker2 instanceof ByteSink)) {
                    marker2 = null;
                }
                ByteSink byteSink = (ByteSink) marker2;
                if (byteSink != null) {
                    g.d.a.c.h1.k.c binaryFrame = (g.d.a.c.h1.k.c) id3;
                    String frameId = binaryFrame.e;
                    byte[] data = binaryFrame.f;
                    byteSink.write(frameId, data);
                }
            } else if (id3 instanceof m) {
                Marker marker3 = metadataSink;
                if (!(marker3 instanceof EventSink)) {
                    marker3 = null;
                }
                EventSink eventSink = (EventSink) marker3;
                if (eventSink != null) {
                    m textFrame = (m) id3;
                    String frameId = textFrame.e;
                    String value = textFrame.g_4;
                    eventSink.report(frameId, value, textFrame.f);
                }
            } else if (id3 instanceof n) {
                Marker marker4 = metadataSink;
                if (!(marker4 instanceof LogSink)) {
                    marker4 = null;
                }
                LogSink logSink = (LogSink) marker4;
                if (logSink != null) {
                    n urlFrame = (n) id3;
                    String frameId = urlFrame.e;
                    String url = urlFrame.g_4;
                    logSink.log(frameId, url, urlFrame.f);
                }
            }
        }
    }

    /**
     * Reports the current format's width scaled by pixelAspectRatio, or 0 without a player or
     * format.
     */
    @Override
    public int getCurrentWindowIndex() {
        int width;
        e0 format;
        v0 currentPlayer = player;
        if (currentPlayer == null || (format = currentPlayer.r) == null) {
            width = 0;
        } else {
            width = format.r;
        }
        return f2.a.u.a.X(((float) width) * pixelAspectRatio);
    }

    @Override
    public void release() {
        Logger.log$default(null, new Object[0], 1);
        t0 createdRenderersFactory = PlayerHost.playerFactory.createRenderersFactory(context);
        renderersFactory = createdRenderersFactory;
        if (createdRenderersFactory != null) {
            v0.b builder = new v0.b(this.context, createdRenderersFactory);
            j selector = this.trackSelector;
            h.g(!builder.i);
            builder.d = selector;
            g0 control = this.loadControl;
            h.g(!builder.i);
            builder.e = control;
            g.d.a.c.n1.n.a meterBuilder = new g.d.a.c.n1.n.a(this.context);
            meterBuilder.c = 100;
            g.d.a.c.n1.n meter = new g.d.a.c.n1.n(meterBuilder.a, meterBuilder.b, meterBuilder.c, meterBuilder.d, meterBuilder.e);
            h.g(!builder.i);
            builder.f_3 = meter;
            h.g(!builder.i);
            builder.i = true;
            v0 newPlayer = new v0(builder.a, builder.b, builder.d, builder.e, builder.f_3, builder.g_4, builder.c, builder.h);
            newPlayer.Y();
            newPlayer.c.h_2.addIfAbsent(new g.d.a.c.t.a(this));
            newPlayer.i.add(this);
            newPlayer.f_3.add(this);
            c currentSelector = this.trackSelector;
            c.e parameters = currentSelector.e();
            // A subtitleLanguage of "off" leaves no preferred text language. setSubtitleLanguage
            // applies the same rule to a live player.
            parameters.d(PlayerUtilsKt.findSubtitleRendererIndex(newPlayer), k.a(this.subtitleLanguage, "off"));
            parameters.b = !k.a(this.subtitleLanguage, "off") ? this.subtitleLanguage : null;
            currentSelector.m(parameters.b());
            g.d.a.c.z0.c listener = this.analyticsListener;
            if (listener != null) {
                newPlayer.Y();
                newPlayer.m_2.e.add(listener);
            }
            l eventLogger = new l(this.trackSelector);
            newPlayer.Y();
            newPlayer.m_2.e.add(eventLogger);
            // player is assigned last, after selector parameters and listeners are in place.
            this.player = newPlayer;
            return;
        }
        // Reached only when the host factory returns null. No player is built, and the method does
        // not return normally.
        k.l("renderersFactory");
        throw null;
    }

    @Override
    public boolean isPlaying() {
        v0 currentPlayer = player;
        if (currentPlayer != null) {
            return currentPlayer.o();
        }
        return false;
    }

    @Override
    public void setPlayWhenReady(boolean shouldStopLoading) {
        Logger.log("pause(shouldStopLoading=" + shouldStopLoading + ")");
        PlayerLoadControl playerLoadControl = loadControl;
        if (shouldStopLoading) {
            // When shouldStopLoading is set, buffering while paused is capped at 1,000,000 µs (one
            // second) through PlayerLoadControl.g. A value of 0 lifts the cap.
            playerLoadControl.cacheSizeAddition = 1000000;
        } else {
            playerLoadControl.cacheSizeAddition = 0;
        }
        v0 currentPlayer = player;
        if (currentPlayer != null) {
            currentPlayer.f(false);
        }
    }

    @Override
    public void stop() {
        StringBuilder message = new StringBuilder("release::");
        message.append(this.player != null ? "execute" : "pass");
        Logger.log(message.toString());
        v0 currentPlayer = player;
        if (currentPlayer != null) {
            // Playback state is captured before the release so prepare() can restore volume,
            // play-when-ready, window and position on the next player. The position is clamped so
            // it is never negative.
            savedVolume = currentPlayer.A;
            playWhenReady = currentPlayer.o();
            savedWindowIndex = currentPlayer.F();
            savedPositionMs = Math.max(0L, currentPlayer.k());
        }
        v0 releasingPlayer = player;
        if (releasingPlayer != null) {
            releasingPlayer.W(false);
            releasingPlayer.Y();
            r noisyReceiver = releasingPlayer.n_2;
            Objects.requireNonNull(noisyReceiver);
            if (noisyReceiver.c) {
                noisyReceiver.a.unregisterReceiver(noisyReceiver.b);
                noisyReceiver.c = false;
            }
            releasingPlayer.p.a = false;
            releasingPlayer.q.a = false;
            s focusManager = releasingPlayer.o;
            focusManager.c = null;
            focusManager.a();
            b0 playerImpl = releasingPlayer.c;
            StringBuilder releaseMessage = new StringBuilder("Release ");
            releaseMessage.append(Integer.toHexString(System.identityHashCode(playerImpl)));
            releaseMessage.append(" [");
            releaseMessage.append("ExoPlayerLib/2.11.8");
            releaseMessage.append("] [");
            releaseMessage.append(c0.e);
            releaseMessage.append("] [");
            String registeredModules;
            synchronized (d0.class) {
                registeredModules = d0.b;
            }
            releaseMessage.append(registeredModules);
            releaseMessage.append("]");
            Log.i("ExoPlayerImpl", releaseMessage.toString());
            g.d.a.c.c0 internalPlayer = playerImpl.f;
            synchronized (internalPlayer) {
                if (!internalPlayer.A && internalPlayer.l.isAlive()) {
                    internalPlayer.k.c(7);
                    boolean interrupted = false;
                    // wait until the playback thread confirms the release
                    while (!internalPlayer.A) {
                        try {
                            internalPlayer.wait();
                        } catch (InterruptedException e) {
                            interrupted = true;
                        }
                    }
                    // The interrupt is swallowed only while waiting for the release to finish. The
                    // thread's interrupt flag is then set again so callers still see it.
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
            playerImpl.e.removeCallbacksAndMessages(null);
            playerImpl.v_2 = playerImpl.J(false, false, false, 1);
            releasingPlayer.O();
            Surface surface = releasingPlayer.t;
            if (surface != null) {
                if (releasingPlayer.u) {
                    surface.release();
                }
                releasingPlayer.t = null;
            }
            g.d.a.c.j1.s mediaSource = releasingPlayer.B;
            if (mediaSource != null) {
                mediaSource.g(releasingPlayer.m_2);
                releasingPlayer.B = null;
            }
            if (releasingPlayer.G) {
                throw null;
            }
            releasingPlayer.l.b(releasingPlayer.m_2);
            releasingPlayer.C = Collections.emptyList();
            releasingPlayer.Y();
            // Listeners added in release() are removed here, mirroring the order they were
            // attached.
            playerImpl.D(this);
            releasingPlayer.i.remove(this);
            releasingPlayer.f_3.remove(this);
            g.d.a.c.z0.c listener = this.analyticsListener;
            if (listener != null) {
                releasingPlayer.Y();
                releasingPlayer.m_2.e.remove(listener);
            }
            VideoTrackSource videoTrackSource = sourceLoader;
            if (videoTrackSource != null) {
                videoTrackSource.detach(releasingPlayer);
            }
            releasingPlayer.J(this);
        }
        // From here on, every method that checks player acts as a no-op until release() builds a
        // fresh player.
        player = null;
        cancelProgressTimer();
        AdCallbacks adCallbacks = screenWakeLock;
        if (adCallbacks != null) {
            adCallbacks.onAdStarted();
        }
        // With loadStartTimeMs at -1, c() does not measure startup time until prepareSource stamps
        // a new start.
        loadStartTimeMs = -1;
        frameRate = 0.0f;
        renderedFirstFrame = false;
    }

    @Override
    public void prepare() {
        subtitleTracksSent = false;

        v0 currentPlayer = player;
        if (currentPlayer != null) {
            currentPlayer.f(playWhenReady);
        }
        v0 volumePlayer = player;
        if (volumePlayer != null) {
            volumePlayer.V(savedVolume);
        }

        // savedWindowIndex stays -1 until stop() saves a position, so the first prepare after
        // construction does not seek.
        boolean isSeeking = savedWindowIndex != -1;
        if (isSeeking) {
            v0 seekPlayer = player;
            if (seekPlayer != null) {
                seekPlayer.m(savedWindowIndex, savedPositionMs);
            }
        }

        Uri uri = sourceUri;
        if (uri != null) {
            // A new media source and source loader are built from the stored uri and headers,
            // since stop() detached the previous loader.
            MediaSourceHolder sourceHolder = buildMediaSource(uri, requestHeaders, cacheEnabled ? MediaCacheHolder.Companion.getCache(context) : null);
            setupSourceLoader(sourceHolder);

            v0 sourcePlayer = player;
            if (sourcePlayer != null) {
                sourcePlayer.N(sourceHolder.mediaSource, !isSeeking, false);
            }
        }
    }

    @Override
    public void seekTo2(long position) {
        Logger.log("seekTo(" + position + ")");
        v0 currentPlayer = player;
        if (currentPlayer != null) {
            currentPlayer.m(currentPlayer.F(), position);
        }
    }

    @Override
    public void setMuted(boolean playWhenReady) {
        VideoTrackSource videoTrackSource = sourceLoader;
        if (videoTrackSource != null) {
            videoTrackSource.setPlayWhenReady(playWhenReady);
        }
    }

    @Override
    public void prepareSource(Map<String, String> map, Uri uri) {
        Logger.log("setDataSource(headers=" + map + ", uri=" + uri + ")");
        requestHeaders = map;
        sourceUri = uri;
        // Stamps the start time that c() uses to measure time to first frame.
        loadStartTimeMs = System.currentTimeMillis();

        renderedFirstFrame = false;
        subtitleTracksSent = false;

        MediaSourceHolder sourceHolder = buildMediaSource(uri, map, cacheEnabled ? MediaCacheHolder.Companion.getCache(context) : null);
        setupSourceLoader(sourceHolder);

        v0 currentPlayer = player;
        if (currentPlayer != null) {
            currentPlayer.N(sourceHolder.mediaSource, true, true);
        }
    }

    @Override
    public void setDrmSession(Marker sink) {
        // Only B() reads this sink.
        metadataSink = sink;
    }

    @Override
    public void setVideoSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;

        VideoTrackSource videoTrackSource = sourceLoader;
        if (videoTrackSource != null) {
            videoTrackSource.setMaxSize(width, height);
        }
    }

    @Override
    public void setVolume(float volume) {
        v0 currentPlayer = player;
        if (currentPlayer != null) {
            // The argument becomes the first field of the parameters that getPlaybackSpeed reads.
            // Nothing is sent when the parameters equal the current ones.
            l0 parameters = new l0(volume, 1.0f, false);
            currentPlayer.Y();
            b0 playerImpl = currentPlayer.c;
            Objects.requireNonNull(playerImpl);
            if (!playerImpl.t.equals(parameters)) {
                playerImpl.s++;
                playerImpl.t = parameters;
                playerImpl.f.k.b(4, parameters).sendToTarget();
                playerImpl.L(new g.d.a.c.n(parameters));
            }
        }
    }

    @Override
    public void setSubtitleLanguage(String languageCode) {
        // Without a player, only the field is stored. release() applies it when it builds the next
        // player.
        subtitleLanguage = languageCode;
        v0 currentPlayer = player;
        if (currentPlayer != null) {
            c currentSelector = trackSelector;
            c.e parameters = currentSelector.e();
            parameters.d(PlayerUtilsKt.findSubtitleRendererIndex(currentPlayer), k.a(languageCode, "off"));
            parameters.b = !k.a(languageCode, "off") ? languageCode : null;
            currentSelector.m(parameters.b());
        }
    }

    @Override
    public void setVideoProfile(VideoProfile targetVideoProfile) {
        VideoTrackSource videoTrackSource = sourceLoader;
        if (videoTrackSource != null) {
            videoTrackSource.setTargetProfile(targetVideoProfile);
        }
    }

    @Override
    public void setCacheEnabled(boolean enabled) {
        cacheEnabled = enabled;
    }

    @Override
    public void pause2() {
        v0 currentPlayer = player;
        if (currentPlayer != null) {
            currentPlayer.V(0.01f);
        }
        v0 mutedPlayer = player;
        if (mutedPlayer != null) {
            mutedPlayer.V(0.0f);
        }
        // volume records the mute state that clearSurface() re-applies.
        volume = 0.0f;
    }

    @Override
    public void resume() {
        v0 currentPlayer = player;
        if (currentPlayer != null) {
            currentPlayer.V(1.0f);
        }
        volume = 1.0f;
    }

    @Override
    public void clearSurface() {
        Logger.log$default(null, new Object[0], 1);
        // Resuming lifts the buffer cap set in setPlayWhenReady, so loading can continue past one
        // second.
        loadControl.cacheSizeAddition = 0;

        // A muted instance stays muted on resume. Otherwise, full volume is restored before
        // playback restarts.
        if (volume == 0.0f) {
            pause2();
        } else {
            v0 currentPlayer = player;
            if (currentPlayer != null) {
                currentPlayer.V(1.0f);
            }
            volume = 1.0f;
        }
        v0 playingPlayer = player;
        if (playingPlayer != null) {
            playingPlayer.f(true);
        }
    }

    public final void cancelProgressTimer() {
        // With no ticker, this only clears the field, so repeated calls are harmless.
        IntervalTicker intervalTicker = progressTimer;
        if (intervalTicker != null) {
            intervalTicker.cancel();
        }
        progressTimer = null;
    }

    /**
     * renderersFactory is set only by release(), so building a source before release() has run
     * does not return normally.
     */
    public final MediaSourceHolder buildMediaSource(Uri uri, Map<String, String> map, Cache cache) {
        DrmInfo currentDrmInfo = drmInfo;
        t0 factory = renderersFactory;
        if (factory != null) {
            return PlayerHost.playerFactory.createMediaSource(uri, map, cache, currentDrmInfo, factory);
        }
        k.l("renderersFactory");
        throw null;
    }

    public final void setupSourceLoader(MediaSourceHolder mediaSourceHolder) {
        // A new loader replaces the old one for every source. The stored size limit is pushed
        // before attaching, and attaching happens only when a player exists.
        sourceLoader = PlayerHost.playerFactory.createPlaybackController(mediaSourceHolder.contentType, this, trackSelector);

        VideoTrackSource videoTrackSource = sourceLoader;
        if (videoTrackSource != null) {
            videoTrackSource.setMaxSize(videoWidth, videoHeight);
        }
        v0 currentPlayer = player;
        if (currentPlayer != null) {
            VideoTrackSource attachedSource = sourceLoader;
            if (attachedSource != null) {
                attachedSource.attach(currentPlayer, mediaSourceHolder);
            }
        }
    }

    @Override
    public void z(int width, int height) {
        g.d.a.c.p1.s.a(this, width, height);
    }

    @Override
    public void a(int width, int height, int rotationDegrees, float pixelRatio) {
        boolean isFinite = true;
        // An infinite or NaN ratio is replaced below. A finite ratio is used as given.
        if (Float.isInfinite(pixelRatio) || Float.isNaN(pixelRatio)) {
            isFinite = false;
        }
        if (!isFinite) {
            // fall back to 16:9
            pixelRatio = 1.7777778f;
        }
        pixelAspectRatio = pixelRatio;
        float scaledWidth = ((float) width) * pixelRatio;
        // Example: 1280 x 720 with ratio 1.0 gives 1280 / 720 = 1.778. A height of 0 gives an
        // infinite or NaN float, since float division does not throw.
        videoAspectRatio = scaledWidth / ((float) height);

        ExoPlayerListener exoPlayerListener = eventListener;
        if (exoPlayerListener != null) {
            exoPlayerListener.onVideoSizeChanged(f2.a.u.a.X(scaledWidth), height, rotationDegrees, videoAspectRatio);
        }
    }

    @Override
    public void f(boolean isLoading) {
    }

    @Override
    public void onVideoTrackListChanged(List<VideoTrack> list) {
        Logger.log("videoTrackList=" + list);
        ExoPlayerListener exoPlayerListener = eventListener;
        if (exoPlayerListener != null) {
            exoPlayerListener.onTracksChanged(list);
        }
    }

    @Override
    public void c() {
        // Only the first rendered frame per load counts. prepareSource() and stop() reset
        // renderedFirstFrame.
        if (!renderedFirstFrame) {
            renderedFirstFrame = true;
            ExoPlayerListener exoPlayerListener = eventListener;
            if (exoPlayerListener != null) {
                exoPlayerListener.onRenderedFirstFrame();
            }
            if (loadStartTimeMs > -1) {
                // startupDurationMs is the time from prepareSource() to the first rendered frame.
                // getCurrentPosition() returns it.
                startupDurationMs = System.currentTimeMillis() - loadStartTimeMs;
            }
        }
    }

    @Override
    public void e(boolean playWhenReady, int playbackState) {
        String stateName = "";
        if (playbackState == 1) {
            stateName = "IDLE";
        } else if (playbackState == 2) {
            stateName = "BUFFERING";
        } else if (playbackState == 3) {
            stateName = "READY";
        } else if (playbackState == 4) {
            stateName = "ENDED";
        }
        Logger.debug("onPlayerStateChanged(playWhenReady=" + playWhenReady + ", playbackState=" + stateName + ")");

        // A fresh IntervalTicker starts each time playback is ready with play-when-ready set.
        // Cancelling first keeps only one ticker alive, firing every 500 ms on the main looper.
        if (playWhenReady && playbackState == 3) {
            cancelProgressTimer();

            StatusReporter statusReporter = new StatusReporter(this);
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            Handler handler = new Handler(Looper.getMainLooper());

            progressTimer = new IntervalTicker(500, 500, timeUnit, new HandlerPostRunnable(handler, statusReporter));

            AdCallbacks adCallbacks = screenWakeLock;
            if (adCallbacks != null) {
                adCallbacks.onAdEnded();
            }
        } else {
            // Any other combination stops the ticker.
            cancelProgressTimer();

            AdCallbacks adCallbacks2 = screenWakeLock;
            if (adCallbacks2 != null) {
                adCallbacks2.onAdStarted();
            }
        }

        // Listener calls by state: 1 and 3 call onReady, 2 calls onSeekEnd, and 4 calls
        // onSeekStart.
        if (playbackState != 1) {
            if (playbackState != 2) {
                if (playbackState != 3) {
                    if (playbackState == 4) {
                        ExoPlayerListener exoPlayerListener = eventListener;
                        if (exoPlayerListener != null) {
                            exoPlayerListener.onSeekStart();
                        }
                    }
                } else {
                    ExoPlayerListener exoPlayerListener2 = eventListener;
                    if (exoPlayerListener2 != null) {
                        exoPlayerListener2.onReady();
                    }
                    // prepare() and prepareSource() reset subtitleTracksSent, so onBuffering and
                    // the language list are sent once per load.
                    if (!subtitleTracksSent) {
                        subtitleTracksSent = true;
                        ExoPlayerListener exoPlayerListener3 = eventListener;
                        if (exoPlayerListener3 != null) {
                            exoPlayerListener3.onBuffering();
                        }
                        ExoPlayerListener exoPlayerListener4 = eventListener;
                        if (exoPlayerListener4 != null) {
                            o0 currentPlayer = player;
                            List subtitleLanguages;
                            if (currentPlayer != null) {
                                // collect the languages of all text tracks in the current track groups
                                LinkedHashSet<String> languages = new LinkedHashSet<>();
                                g.d.a.c.j1.d0 trackGroups = currentPlayer.y();
                                for (int groupIndex = 0; groupIndex < trackGroups.e; groupIndex++) {
                                    for (int trackIndex = 0; trackIndex < trackGroups.f[groupIndex].e; trackIndex++) {
                                        e0 format = trackGroups.f[groupIndex].f[trackIndex];
                                        String mimeType = format.m;
                                        boolean isSubtitle;
                                        if (mimeType != null) {
                                            switch (mimeType) {
                                                case "text/vtt":
                                                case "text/x-ssa":
                                                case "application/x-subrip":
                                                case "application/ttml+xml":
                                                    isSubtitle = true;
                                                    break;
                                                default:
                                                    isSubtitle = false;
                                                    break;
                                            }
                                        } else {
                                            isSubtitle = false;
                                        }
                                        // Only the four text MIME types above count, and null or
                                        // empty languages are skipped. The LinkedHashSet drops
                                        // repeats and keeps first-seen order, so languages "a",
                                        // "b", "a" give [a, b].
                                        String language = format.E;
                                        if (isSubtitle && language != null && language.length() != 0) {
                                            languages.add(language);
                                        }
                                    }
                                }
                                subtitleLanguages = h2.h.e.u(languages);
                            } else {
                                subtitleLanguages = h2.h.h.e;
                            }
                            exoPlayerListener4.onMetadata(subtitleLanguages);
                        }
                    }
                }
            } else {
                ExoPlayerListener exoPlayerListener5 = eventListener;
                if (exoPlayerListener5 != null) {
                    exoPlayerListener5.onSeekEnd();
                }
            }
        } else {
            ExoPlayerListener exoPlayerListener6 = eventListener;
            if (exoPlayerListener6 != null) {
                exoPlayerListener6.onReady();
            }
        }
    }

    @Override
    public void g(int reason) {
        int windowIndex = -1;

        v0 currentPlayer = player;
        if (currentPlayer != null) {
            windowIndex = currentPlayer.F();
        }

        // Only logs. Reasons outside 0 to 4 produce no output.
        if(reason == 0){
            Logger.log("DISCONTINUITY_REASON_PERIOD_TRANSITION: " + windowIndex);
        } else if(reason == 1){
            Logger.log("DISCONTINUITY_REASON_SEEK: " + windowIndex);
        } else if(reason == 2){
            Logger.log("DISCONTINUITY_REASON_SEEK_ADJUSTMENT: " + windowIndex);
        } else if(reason == 3){
            Logger.log("DISCONTINUITY_REASON_AD_INSERTION: " + windowIndex);
        } else if(reason == 4){
            Logger.log("DISCONTINUITY_REASON_INTERNAL: " + windowIndex);
        }
    }

    @Override
    public void h(long pts, long surfaceNs, e0 format, MediaFormat mediaFormat) {
        ExoPlayerListener exoPlayerListener = eventListener;
        if (exoPlayerListener != null) {
            // The first callback only opens a window, and that frame is not counted. Frames are
            // counted only while eventListener is set.
            if (this.fpsWindowStartNs == 0) {
                this.fpsWindowStartNs = System.nanoTime();
                this.framesCounted = 0;
                return;
            }
            this.framesCounted++;
            // the frame rate is measured over every 30 rendered frames
            if (this.framesCounted == 30) {
                long nanoTime = System.nanoTime();
                // Example: 30 frames over 500,000,000 ns gives 30,000,000,000,000 / 500,000,000 =
                // 60,000, then / 1000 = 60.0 fps. The long division truncates first, so the result
                // has at most three decimal places.
                this.frameRate = 30000000000000L / (nanoTime - this.fpsWindowStartNs) / 1000.0f;
                this.fpsWindowStartNs = nanoTime;
                this.framesCounted = 0;
                this.mainHandler.post(new PositionReporter(this, exoPlayerListener));
            }
        }
    }

    @Override
    public void m(ExoPlaybackException exoPlaybackException) {
        ExoPlayerListener exoPlayerListener = eventListener;
        if (exoPlayerListener != null) {
            exoPlayerListener.onPlayerError(exoPlaybackException, 0);
        }
    }

    @Override
    public long getContentPosition() {
        long position = 0;
        v0 currentPlayer = this.player;
        if (currentPlayer != null) {
            currentPlayer.Y();
            b0 playerImpl = currentPlayer.c;
            if (playerImpl.j()) {
                k0 playbackInfo = playerImpl.v_2;
                if (playbackInfo.j.equals(playbackInfo.b)) {
                    position = v.b(playerImpl.v_2.k);
                } else {
                    position = playerImpl.z();
                }
            } else {
                position = playerImpl.E();
            }
        }
        return position;
    }

    @Override
    public long getDuration() {
        v0 currentPlayer = player;
        if (currentPlayer != null) {
            return currentPlayer.e();
        }
        return 0;
    }

    @Override
    public long getBufferedPosition() {
        v0 currentPlayer = player;
        if (currentPlayer == null) {
            return 0;
        }
        currentPlayer.Y();
        return currentPlayer.c.z();
    }

    /**
     * Returns the measured startup time in milliseconds, not a playback position. It keeps its
     * last value across stop().
     */
    @Override
    public long getCurrentPosition() {
        return startupDurationMs;
    }

    /**
     * Returns the last measured frame rate in frames per second. It is 0 after stop() and until a
     * 30-frame window completes.
     */
    @Override
    public float getVolume() {
        return frameRate;
    }

    @Override
    public float getPlaybackSpeed() {
        v0 currentPlayer = player;
        if (currentPlayer != null) {
            currentPlayer.Y();
            // This first field holds the value last passed to setVolume.
            l0 parameters = currentPlayer.c.t;
            if (parameters != null) {
                return parameters.a;
            }
        }
        return 0.0f;
    }

    @Override
    public boolean accept(e0 format, int adaptiveBitrateLimit, float frameRate, long videoMaxBitrate) {
        VideoTrackSource videoTrackSource = this.sourceLoader;
        // When the loader does not implement VideoTrackSelector, every format is accepted.
        VideoTrackSelector trackSelectorSource = videoTrackSource instanceof VideoTrackSelector ? (VideoTrackSelector) videoTrackSource : null;
        return trackSelectorSource == null || (trackSelectorSource.accept(format, adaptiveBitrateLimit, frameRate, videoMaxBitrate));
    }

    @Override
    public v0 getTimeline() {
        return this.player;
    }

    /**
     * Returns 0 without a player or current format.
     */
    @Override
    public int getPlaybackState() {
        e0 format;
        v0 currentPlayer = this.player;
        if (currentPlayer == null || (format = currentPlayer.r) == null) {
            return 0;
        }
        return format.s;
    }

    @Override
    public List<VideoTrack> getQualityList() {
        VideoTrackSource videoTrackSource = this.sourceLoader;
        if (videoTrackSource != null) {
            List<VideoTrack> tracks = videoTrackSource.getTracks();
            if (tracks != null) {
                return tracks;
            }
        }
        return h2.h.h.e;
    }

    public final class PlayerLoadControl extends y {
        public int cacheSizeAddition;

        public PlayerLoadControl() {
            super(new g.d.a.c.n1.m(true, 65536), 15000, 15000, 50000, 2500, 5000, -1, true, 0, false);
        }

        // when a positive limit is set, loading stops once the buffered duration exceeds it
        @Override
        public boolean g(long bufferedDurationUs, float playbackSpeed) {
            long limit = cacheSizeAddition;
            // cacheSizeAddition is compared directly with bufferedDurationUs, so it is a duration
            // in microseconds. At 1,000,000, loading is refused once more than one second is
            // buffered. At 0 or below, the decision is left to the base class.
            return !(1L <= limit && bufferedDurationUs > limit) && super.g(bufferedDurationUs, playbackSpeed);
        }
    }
}
