/*
 * Wraps an ExoPlayer SimpleExoPlayer that is built, torn down and rebuilt on demand, while fields
 * keep the playback settings (volume, play-when-ready, window and position, subtitle language,
 * size cap, cache flag, URI and headers) so a new instance can pick up where the old one stopped.
 * release() builds the player and registers this object as its event, video and metadata listener;
 * stop() snapshots state and releases it; prepare() restores the snapshot and re-prepares the
 * stored source; prepareSource() loads a new URI. Each media source gets a VideoTrackSource chosen
 * by content type, which lists and limits video tracks and vets formats through accept(). Player
 * callbacks become calls on an ExoPlayerListener and an AdCallbacks object, and ID3 frames go to a
 * Marker sink.
 */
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
import com.kakao.tv.player.model.DrmInfo;
import com.kakao.tv.player.model.enums.VideoProfile;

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

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.metadata.id3.ApicFrame;
import com.google.android.exoplayer2.metadata.id3.BinaryFrame;
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame;
import com.google.android.exoplayer2.metadata.id3.UrlLinkFrame;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.util.EventLogger;
import com.google.android.exoplayer2.video.VideoFrameMetadataListener;
import com.google.android.exoplayer2.video.VideoListener;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Besides the player listener interfaces, it acts as the FormatFilter consulted by the track
 * selector built in the constructor, so accept() sees each candidate format.
 */
public final class VideoPlayer extends BasePlayer implements VideoFrameMetadataListener, VideoListener, MetadataOutput, FilteringTrackSelection.FormatFilter,
        VideoTrackSource.Listener {

    /**
     * Used to hand frame-rate reports from the frame-metadata callback to the main looper.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Size cap handed to every VideoTrackSource; it starts at Integer.MAX_VALUE, so a loader
     * created before setVideoSize() receives that value.
     */
    public int videoHeight;
    public int videoWidth;

    /**
     * Gets onAdEnded() while the player is ready and set to play, and onAdStarted() in any other
     * state and on stop().
     */
    public AdCallbacks screenWakeLock;
    public RenderersFactory renderersFactory;

    public VideoTrackSource sourceLoader;

    public ExoPlayerListener eventListener;
    public SimpleExoPlayer player;

    /**
     * The URI and headers from prepareSource(), kept so prepare() can rebuild the same source for
     * a new player.
     */
    public Uri sourceUri;
    public Map<String, String> requestHeaders;
    /**
     * The savedX fields and playWhenReady are snapshots taken by stop() and applied by prepare();
     * a window index of -1 means no seek is restored.
     */
    public float savedVolume;
    public boolean playWhenReady;
    public int savedWindowIndex;
    public long savedPositionMs;
    /**
     * Start of the current 30-frame measuring window in System.nanoTime() units; 0 means the next
     * frame only opens a window.
     */
    public long fpsWindowStartNs;
    public int framesCounted;
    public AnalyticsListener analyticsListener;
    public boolean cacheEnabled;
    /**
     * Frames per second from the last full 30-frame window, returned by getVolume().
     */
    public float frameRate;
    /**
     * Milliseconds from prepareSource() to the first rendered frame, returned by
     * getCurrentPosition().
     */
    public long startupDurationMs;
    public IntervalTicker progressTimer;
    /**
     * Makes sure the subtitle language list is sent only on the first READY state after each
     * prepare() or prepareSource().
     */
    public boolean subtitleTracksSent;
    public boolean renderedFirstFrame;
    /**
     * Sink for ID3 frames; onMetadata() uses it only when it implements the interface that matches
     * a frame's type.
     */
    public Marker metadataSink;
    /**
     * Width-over-height ratio after pixel-ratio scaling, updated in onVideoSizeChanged().
     */
    public float videoAspectRatio = 1.0f;
    public float pixelAspectRatio = 1.0f;
    /**
     * 0 or 1, recording whether pause2() or resume() was last applied, so clearSurface() can apply
     * the same level again.
     */
    public float volume = 1.0f;
    /**
     * Wall-clock time of the last prepareSource(); -1 means no load is being timed.
     */
    public long loadStartTimeMs = -1L;
    /**
     * A language code, or "off" to disable the subtitle renderer.
     */
    public String subtitleLanguage = "off";
    public final PlayerLoadControl loadControl = new PlayerLoadControl();
    /**
     * Shared by every player this object builds, so the filter and the subtitle settings carry
     * over when the player is rebuilt.
     */
    public final DefaultTrackSelector trackSelector;

    public VideoPlayer(Context context) {
        super(context);

        // Tracks are picked through FilteringTrackSelection with this object as the filter, so
        // accept() can reject formats.
        trackSelector = new DefaultTrackSelector(context, new FilteringTrackSelection.Factory(this));

        requestHeaders = MapsKt.emptyMap();
        savedWindowIndex = -1;
        // C.TIME_UNSET marks a position that was never saved.
        savedPositionMs = C.TIME_UNSET;
        videoHeight = Integer.MAX_VALUE;
        videoWidth = Integer.MAX_VALUE;
    }

    /**
     * Routes each ID3 frame by type: pictures go to a DataSink, binary frames to a ByteSink, text
     * frames to an EventSink, URL frames to a LogSink. A frame is dropped when the sink is null or
     * lacks the matching interface, and other metadata entry types are ignored.
     */
    @Override
    public void onMetadata(Metadata metadata) {
        for (int i = 0; i < metadata.length(); i++) {
            Metadata.Entry id3 = metadata.get(i);

            if (id3 instanceof ApicFrame) {
                Marker marker = metadataSink;
                if (!(marker instanceof DataSink)) {
                    marker = null;
                }
                DataSink dataSink = (DataSink) marker;
                if (dataSink != null) {
                    ApicFrame pictureFrame = (ApicFrame) id3;
                    String frameId = pictureFrame.id;
                    String mimeType = pictureFrame.mimeType;
                    int pictureType = pictureFrame.pictureType;
                    byte[] pictureData = pictureFrame.pictureData;
                    dataSink.send(frameId, mimeType, pictureType, pictureData, pictureFrame.description);
                }
            } else if (id3 instanceof BinaryFrame) {
                Marker marker = metadataSink;
                if (!(marker instanceof ByteSink)) {
                    marker = null;
                }
                ByteSink byteSink = (ByteSink) marker;
                if (byteSink != null) {
                    BinaryFrame binaryFrame = (BinaryFrame) id3;
                    String frameId = binaryFrame.id;
                    byte[] data = binaryFrame.data;
                    byteSink.write(frameId, data);
                }
            } else if (id3 instanceof TextInformationFrame) {
                Marker marker = metadataSink;
                if (!(marker instanceof EventSink)) {
                    marker = null;
                }
                EventSink eventSink = (EventSink) marker;
                if (eventSink != null) {
                    TextInformationFrame textFrame = (TextInformationFrame) id3;
                    String frameId = textFrame.id;
                    String value = textFrame.value;
                    eventSink.send(frameId, value, textFrame.description);
                }
            } else if (id3 instanceof UrlLinkFrame) {
                Marker marker = metadataSink;
                if (!(marker instanceof LogSink)) {
                    marker = null;
                }
                LogSink logSink = (LogSink) marker;
                if (logSink != null) {
                    UrlLinkFrame urlFrame = (UrlLinkFrame) id3;
                    String frameId = urlFrame.id;
                    String url = urlFrame.url;
                    logSink.log(frameId, url, urlFrame.description);
                }
            }
        }
    }

    /**
     * Returns the video format's width scaled by the last pixel aspect ratio and rounded, or 0
     * without a player or video format; for example a width of 720 with a ratio of 1.5 gives 1080.
     */
    @Override
    public int getCurrentWindowIndex() {
        int width;
        Format format;
        SimpleExoPlayer currentPlayer = player;
        if (currentPlayer == null || (format = currentPlayer.getVideoFormat()) == null) {
            width = 0;
        } else {
            width = format.width;
        }
        return MathKt.roundToInt(((float) width) * pixelAspectRatio);
    }

    /**
     * Builds a new SimpleExoPlayer from a renderers factory supplied by PlayerHost, sharing this
     * object's track selector and load control. If the factory is null, the Kotlin helper throws
     * UninitializedPropertyAccessException, which buildMediaSource() also relies on. Saved
     * position, volume and source are not applied here; prepare() does that.
     */
    @Override
    public void release() {
        Logger.log(null);
        RenderersFactory createdRenderersFactory = PlayerHost.playerFactory.createRenderersFactory(context);
        renderersFactory = createdRenderersFactory;
        if (createdRenderersFactory != null) {
            SimpleExoPlayer newPlayer = new SimpleExoPlayer.Builder(this.context, createdRenderersFactory)
                    .setTrackSelector(this.trackSelector)
                    .setLoadControl(this.loadControl)
                    .setBandwidthMeter(new DefaultBandwidthMeter.Builder(this.context).setSlidingWindowMaxWeight(100).build())
                    .build();
            newPlayer.addListener(this);
            newPlayer.addVideoListener(this);
            newPlayer.addMetadataOutput(this);
            DefaultTrackSelector currentSelector = this.trackSelector;
            DefaultTrackSelector.ParametersBuilder parameters = currentSelector.buildUponParameters();
            // Subtitle choices made while no player existed are applied here: "off" disables the
            // text renderer and clears the preferred language, and any other value enables it and
            // prefers that language.
            parameters.setRendererDisabled(PlayerUtilsKt.findSubtitleRendererIndex(newPlayer), Intrinsics.areEqual(this.subtitleLanguage, "off"));
            parameters.setPreferredTextLanguage(!Intrinsics.areEqual(this.subtitleLanguage, "off") ? this.subtitleLanguage : null);
            currentSelector.setParameters(parameters.build());
            AnalyticsListener listener = this.analyticsListener;
            if (listener != null) {
                newPlayer.addAnalyticsListener(listener);
            }
            // An EventLogger is added to each new player on top of any caller-supplied analytics
            // listener.
            newPlayer.addAnalyticsListener(new EventLogger(this.trackSelector));
            this.player = newPlayer;
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("renderersFactory");
        throw null;
    }

    @Override
    public boolean isPlaying() {
        SimpleExoPlayer currentPlayer = player;
        if (currentPlayer != null) {
            return currentPlayer.getPlayWhenReady();
        }
        return false;
    }

    /**
     * Pauses the player. With a true argument it also caps buffering at 1,000,000 microseconds
     * (one second) through the load control; false removes the cap.
     */
    @Override
    public void setPlayWhenReady(boolean shouldStopLoading) {
        Logger.log("pause(shouldStopLoading=" + shouldStopLoading + ")");
        PlayerLoadControl playerLoadControl = loadControl;
        if (shouldStopLoading) {
            playerLoadControl.cacheSizeAddition = 1000000;
        } else {
            playerLoadControl.cacheSizeAddition = 0;
        }
        SimpleExoPlayer currentPlayer = player;
        if (currentPlayer != null) {
            currentPlayer.setPlayWhenReady(false);
        }
    }

    /**
     * Saves the state prepare() needs, then releases the player, unhooks this object's listeners
     * and the track source, and resets the per-load fields.
     */
    @Override
    public void stop() {
        StringBuilder message = new StringBuilder("release::");
        message.append(this.player != null ? "execute" : "pass");
        Logger.log(message.toString());
        SimpleExoPlayer currentPlayer = player;
        if (currentPlayer != null) {
            // The state is read before the player is released and the field is cleared, so the
            // next player can resume from it; negative positions are stored as 0.
            savedVolume = currentPlayer.getVolume();
            playWhenReady = currentPlayer.getPlayWhenReady();
            savedWindowIndex = currentPlayer.getCurrentWindowIndex();
            savedPositionMs = Math.max(0L, currentPlayer.getCurrentPosition());
        }
        SimpleExoPlayer releasingPlayer = player;
        if (releasingPlayer != null) {
            releasingPlayer.release();
            releasingPlayer.removeListener(this);
            releasingPlayer.removeVideoListener(this);
            releasingPlayer.removeMetadataOutput(this);
            AnalyticsListener listener = this.analyticsListener;
            if (listener != null) {
                releasingPlayer.removeAnalyticsListener(listener);
            }
            VideoTrackSource videoTrackSource = sourceLoader;
            if (videoTrackSource != null) {
                videoTrackSource.detach(releasingPlayer);
            }
            releasingPlayer.clearVideoFrameMetadataListener(this);
        }
        player = null;
        // With no player left, the status ticker stops and the wake-lock callbacks get the
        // not-playing signal.
        cancelProgressTimer();
        AdCallbacks adCallbacks = screenWakeLock;
        if (adCallbacks != null) {
            adCallbacks.onAdStarted();
        }
        // Resetting the start time stops a later first frame from being timed against a stale
        // load.
        loadStartTimeMs = -1;
        frameRate = 0.0f;
        renderedFirstFrame = false;
    }

    /**
     * Applies the state saved by stop() to the current player and prepares it again with a fresh
     * source built from the stored URI and headers. It does nothing to the player when none
     * exists, and builds no source when no URI was set.
     */
    @Override
    public void prepare() {
        subtitleTracksSent = false;

        SimpleExoPlayer currentPlayer = player;
        if (currentPlayer != null) {
            currentPlayer.setPlayWhenReady(playWhenReady);
        }
        SimpleExoPlayer volumePlayer = player;
        if (volumePlayer != null) {
            volumePlayer.setVolume(savedVolume);
        }

        // When a window was saved, the seek is issued first and prepare() is called with
        // resetPosition false, so the seek is kept; otherwise the position resets to the default.
        boolean isSeeking = savedWindowIndex != -1;
        if (isSeeking) {
            SimpleExoPlayer seekPlayer = player;
            if (seekPlayer != null) {
                seekPlayer.seekTo(savedWindowIndex, savedPositionMs);
            }
        }

        Uri uri = sourceUri;
        if (uri != null) {
            // A new media source and track source are built on each call because the old ones
            // belonged to the released player.
            MediaSourceHolder sourceHolder = buildMediaSource(uri, requestHeaders, cacheEnabled ? MediaCacheHolder.Companion.invoke(context) : null);
            setupSourceLoader(sourceHolder);

            SimpleExoPlayer sourcePlayer = player;
            if (sourcePlayer != null) {
                sourcePlayer.prepare(sourceHolder.mediaSource, !isSeeking, false);
            }
        }
    }

    /**
     * Seeks to the given millisecond position within the current window.
     */
    @Override
    public void seekTo2(long position) {
        Logger.log("seekTo(" + position + ")");
        SimpleExoPlayer currentPlayer = player;
        if (currentPlayer != null) {
            currentPlayer.seekTo(currentPlayer.getCurrentWindowIndex(), position);
        }
    }

    /**
     * Only forwards the flag to the active VideoTrackSource; the player itself is not touched.
     */
    @Override
    public void setMuted(boolean playWhenReady) {
        VideoTrackSource videoTrackSource = sourceLoader;
        if (videoTrackSource != null) {
            videoTrackSource.setPlayWhenReady(playWhenReady);
        }
    }

    /**
     * Loads a new source with a full reset of position and state, and starts timing until the
     * first rendered frame.
     */
    @Override
    public void prepareSource(Map<String, String> map, Uri uri) {
        Logger.log("setDataSource(headers=" + map + ", uri=" + uri + ")");
        // The headers and URI are kept so prepare() can rebuild this source after stop().
        requestHeaders = map;
        sourceUri = uri;
        loadStartTimeMs = System.currentTimeMillis();

        renderedFirstFrame = false;
        subtitleTracksSent = false;

        MediaSourceHolder sourceHolder = buildMediaSource(uri, map, cacheEnabled ? MediaCacheHolder.Companion.invoke(context) : null);
        setupSourceLoader(sourceHolder);

        SimpleExoPlayer currentPlayer = player;
        if (currentPlayer != null) {
            currentPlayer.prepare(sourceHolder.mediaSource, true, true);
        }
    }

    @Override
    public void setDrmSession(Marker sink) {
        metadataSink = sink;
    }

    /**
     * Stores the size cap and passes it to the current track source; setupSourceLoader() passes it
     * to every later one.
     */
    @Override
    public void setVideoSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;

        VideoTrackSource videoTrackSource = sourceLoader;
        if (videoTrackSource != null) {
            videoTrackSource.setMaxSize(width, height);
        }
    }

    /**
     * The argument becomes the playback speed with pitch 1.0 and no silence skipping;
     * getPlaybackSpeed() reads it back.
     */
    @Override
    public void setVolume(float volume) {
        SimpleExoPlayer currentPlayer = player;
        if (currentPlayer != null) {
            PlaybackParameters parameters = new PlaybackParameters(volume, 1.0f, false);
            currentPlayer.setPlaybackParameters(parameters);
        }
    }

    /**
     * Stores the language for the next player built by release() and, when a player exists,
     * applies the same renderer and preferred-language rules to it right away.
     */
    @Override
    public void setSubtitleLanguage(String languageCode) {
        subtitleLanguage = languageCode;
        SimpleExoPlayer currentPlayer = player;
        if (currentPlayer != null) {
            DefaultTrackSelector currentSelector = trackSelector;
            DefaultTrackSelector.ParametersBuilder parameters = currentSelector.buildUponParameters();
            parameters.setRendererDisabled(PlayerUtilsKt.findSubtitleRendererIndex(currentPlayer), Intrinsics.areEqual(languageCode, "off"));
            parameters.setPreferredTextLanguage(!Intrinsics.areEqual(languageCode, "off") ? languageCode : null);
            currentSelector.setParameters(parameters.build());
        }
    }

    @Override
    public void setVideoProfile(VideoProfile targetVideoProfile) {
        VideoTrackSource videoTrackSource = sourceLoader;
        if (videoTrackSource != null) {
            videoTrackSource.setTargetProfile(targetVideoProfile);
        }
    }

    /**
     * Read by prepare() and prepareSource() to decide whether the shared media cache is passed
     * when a source is built.
     */
    @Override
    public void setCacheEnabled(boolean enabled) {
        cacheEnabled = enabled;
    }

    /**
     * Sets the player's volume to 0.01 and then to 0, and records 0 so clearSurface() silences the
     * player again.
     */
    @Override
    public void pause2() {
        SimpleExoPlayer currentPlayer = player;
        if (currentPlayer != null) {
            currentPlayer.setVolume(0.01f);
        }
        SimpleExoPlayer mutedPlayer = player;
        if (mutedPlayer != null) {
            mutedPlayer.setVolume(0.0f);
        }
        volume = 0.0f;
    }

    @Override
    public void resume() {
        SimpleExoPlayer currentPlayer = player;
        if (currentPlayer != null) {
            currentPlayer.setVolume(1.0f);
        }
        volume = 1.0f;
    }

    /**
     * Removes any buffering cap, reapplies the last volume chosen by pause2() or resume(), and
     * starts playback.
     */
    @Override
    public void clearSurface() {
        Logger.log(null);
        loadControl.cacheSizeAddition = 0;

        if (volume == 0.0f) {
            pause2();
        } else {
            SimpleExoPlayer currentPlayer = player;
            if (currentPlayer != null) {
                currentPlayer.setVolume(1.0f);
            }
            volume = 1.0f;
        }
        SimpleExoPlayer playingPlayer = player;
        if (playingPlayer != null) {
            playingPlayer.setPlayWhenReady(true);
        }
    }

    /**
     * With no ticker running it only clears the field, so it can be called in any state.
     */
    public final void cancelProgressTimer() {
        IntervalTicker intervalTicker = progressTimer;
        if (intervalTicker != null) {
            intervalTicker.cancel();
        }
        progressTimer = null;
    }

    /**
     * Delegates to the PlayerHost factory with the inherited drmInfo and the renderers factory
     * from release(); if release() has not run, the Kotlin helper throws
     * UninitializedPropertyAccessException.
     */
    public final MediaSourceHolder buildMediaSource(Uri uri, Map<String, String> map, Cache cache) {
        DrmInfo currentDrmInfo = drmInfo;
        RenderersFactory factory = renderersFactory;
        if (factory != null) {
            return PlayerHost.playerFactory.createMediaSource(uri, map, cache, currentDrmInfo, factory);
        }
        Intrinsics.throwUninitializedPropertyAccessException("renderersFactory");
        throw null;
    }

    /**
     * Swaps in a track source suited to the holder's content type: the old one is detached from
     * the current player first so both never stay attached, then the new one gets the stored size
     * cap and is attached together with the holder.
     */
    public final void setupSourceLoader(MediaSourceHolder mediaSourceHolder) {
        VideoTrackSource previousSource = sourceLoader;
        SimpleExoPlayer previousPlayer = player;
        if (previousSource != null && previousPlayer != null) {
            previousSource.detach(previousPlayer);
        }
        sourceLoader = PlayerHost.playerFactory.createPlaybackController(mediaSourceHolder.contentType, this, trackSelector);

        VideoTrackSource videoTrackSource = sourceLoader;
        if (videoTrackSource != null) {
            videoTrackSource.setMaxSize(videoWidth, videoHeight);
        }
        SimpleExoPlayer currentPlayer = player;
        if (currentPlayer != null) {
            VideoTrackSource attachedSource = sourceLoader;
            if (attachedSource != null) {
                attachedSource.attach(currentPlayer, mediaSourceHolder);
            }
        }
    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {
        VideoListener.super.onSurfaceSizeChanged(width, height);
    }

    /**
     * Scales the width by the pixel ratio to get the displayed size; for example 1440x1080 with a
     * ratio of 1.333 gives about 1920 and an aspect ratio of about 1.78. The listener receives the
     * rounded scaled width.
     */
    @Override
    public void onVideoSizeChanged(int width, int height, int rotationDegrees, float pixelRatio) {
        boolean isFinite = true;
        // Treats an infinite or NaN pixel ratio as square pixels.
        if (Float.isInfinite(pixelRatio) || Float.isNaN(pixelRatio)) {
            isFinite = false;
        }
        if (!isFinite) {
            // fall back to square pixels
            pixelRatio = 1.0f;
        }
        pixelAspectRatio = pixelRatio;
        float scaledWidth = ((float) width) * pixelRatio;
        videoAspectRatio = scaledWidth / ((float) height);

        ExoPlayerListener exoPlayerListener = eventListener;
        if (exoPlayerListener != null) {
            exoPlayerListener.onVideoSizeChanged(MathKt.roundToInt(scaledWidth), height, rotationDegrees, videoAspectRatio);
        }
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
    }

    /**
     * Called by the VideoTrackSource; forwards its video track list unchanged.
     */
    @Override
    public void onTracksChanged(List<VideoTrack> list) {
        Logger.log("videoTrackList=" + list);
        ExoPlayerListener exoPlayerListener = eventListener;
        if (exoPlayerListener != null) {
            exoPlayerListener.onTracksChanged(list);
        }
    }

    /**
     * Only the first frame after prepareSource() or stop() is reported; the startup time is
     * computed only when a load start time was recorded.
     */
    @Override
    public void onRenderedFirstFrame() {
        if (!renderedFirstFrame) {
            renderedFirstFrame = true;
            ExoPlayerListener exoPlayerListener = eventListener;
            if (exoPlayerListener != null) {
                exoPlayerListener.onRenderedFirstFrame();
            }
            if (loadStartTimeMs > -1) {
                startupDurationMs = System.currentTimeMillis() - loadStartTimeMs;
            }
        }
    }

    /**
     * Keeps the progress ticker and wake-lock callbacks in step with playback, then maps the state
     * to listener calls: IDLE gives onReady, BUFFERING gives onSeekEnd, READY gives onReady plus a
     * one-time subtitle report, and ENDED gives onSeekStart.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        String stateName = "";
        if (playbackState == Player.STATE_IDLE) {
            stateName = "IDLE";
        } else if (playbackState == Player.STATE_BUFFERING) {
            stateName = "BUFFERING";
        } else if (playbackState == Player.STATE_READY) {
            stateName = "READY";
        } else if (playbackState == Player.STATE_ENDED) {
            stateName = "ENDED";
        }
        Logger.debug("onPlayerStateChanged(playWhenReady=" + playWhenReady + ", playbackState=" + stateName + ")");

        // Any earlier ticker is cancelled before a new one is made, so at most one ticker runs; it
        // runs on 500 ms timing and wraps a StatusReporter with a main-looper Handler.
        if (playWhenReady && playbackState == Player.STATE_READY) {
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
            cancelProgressTimer();

            AdCallbacks adCallbacks = screenWakeLock;
            if (adCallbacks != null) {
                adCallbacks.onAdStarted();
            }
        }

        if (playbackState != Player.STATE_IDLE) {
            if (playbackState != Player.STATE_BUFFERING) {
                if (playbackState != Player.STATE_READY) {
                    if (playbackState == Player.STATE_ENDED) {
                        ExoPlayerListener exoPlayerListener = eventListener;
                        if (exoPlayerListener != null) {
                            exoPlayerListener.onSeekStart();
                        }
                    }
                } else {
                    ExoPlayerListener readyListener = eventListener;
                    if (readyListener != null) {
                        readyListener.onReady();
                    }
                    // On the first READY since the last prepare, the listener gets onBuffering()
                    // and then the list of subtitle languages in the loaded track groups.
                    if (!subtitleTracksSent) {
                        subtitleTracksSent = true;
                        ExoPlayerListener bufferingListener = eventListener;
                        if (bufferingListener != null) {
                            bufferingListener.onBuffering();
                        }
                        ExoPlayerListener metadataListener = eventListener;
                        if (metadataListener != null) {
                            Player currentPlayer = player;
                            List subtitleLanguages;
                            if (currentPlayer != null) {
                                // collect the languages of all text tracks in the current track groups
                                LinkedHashSet<String> languages = new LinkedHashSet<>();
                                TrackGroupArray trackGroups = currentPlayer.getCurrentTrackGroups();
                                for (int groupIndex = 0; groupIndex < trackGroups.length; groupIndex++) {
                                    for (int trackIndex = 0; trackIndex < trackGroups.get(groupIndex).length; trackIndex++) {
                                        Format format = trackGroups.get(groupIndex).getFormat(trackIndex);
                                        String mimeType = format.sampleMimeType;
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
                                        String language = format.language;
                                        // Only the four listed text MIME types with a non-empty
                                        // language count; the LinkedHashSet keeps first-seen order
                                        // and drops repeats, so WebVTT "en", TTML "en" and SubRip
                                        // "ko" give [en, ko].
                                        if (isSubtitle && language != null && language.length() != 0) {
                                            languages.add(language);
                                        }
                                    }
                                }
                                subtitleLanguages = CollectionsKt.toList(languages);
                            } else {
                                // Without a player an empty list is sent, and the one-time flag
                                // stays set.
                                subtitleLanguages = CollectionsKt.emptyList();
                            }
                            metadataListener.onMetadata(subtitleLanguages);
                        }
                    }
                }
            } else {
                ExoPlayerListener seekEndListener = eventListener;
                if (seekEndListener != null) {
                    seekEndListener.onSeekEnd();
                }
            }
        } else {
            ExoPlayerListener exoPlayerListener = eventListener;
            if (exoPlayerListener != null) {
                exoPlayerListener.onReady();
            }
        }
    }

    /**
     * Logs the discontinuity with the current window index, or -1 without a player; the codes 0 to
     * 4 match ExoPlayer's DISCONTINUITY_REASON constants, and other codes are not logged.
     */
    @Override
    public void onPositionDiscontinuity(int reason) {
        int windowIndex = -1;

        SimpleExoPlayer currentPlayer = player;
        if (currentPlayer != null) {
            windowIndex = currentPlayer.getCurrentWindowIndex();
        }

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

    /**
     * Measures frame rate only while a listener is set. The first frame only opens a window; the
     * next 30 frames close it and a PositionReporter is posted to the main handler.
     */
    @Override
    public void onVideoFrameAboutToBeRendered(long pts, long surfaceNs, Format format, MediaFormat mediaFormat) {
        ExoPlayerListener exoPlayerListener = eventListener;
        if (exoPlayerListener != null) {
            if (this.fpsWindowStartNs == 0) {
                this.fpsWindowStartNs = System.nanoTime();
                this.framesCounted = 0;
                return;
            }
            this.framesCounted++;
            // the frame rate is measured over every 30 rendered frames
            if (this.framesCounted == 30) {
                long nanoTime = System.nanoTime();
                // 30e12 divided by the elapsed nanoseconds gives 1000 times the frame rate as a
                // whole number, and dividing by 1000 gives frames per second: a window of
                // 1,000,000,000 ns gives 30000 and then 30.0.
                this.frameRate = 30000000000000L / (nanoTime - this.fpsWindowStartNs) / 1000.0f;
                this.fpsWindowStartNs = nanoTime;
                this.framesCounted = 0;
                this.mainHandler.post(new PositionReporter(this, exoPlayerListener));
            }
        }
    }

    /**
     * Forwards the error with 0 as the second argument.
     */
    @Override
    public void onPlayerError(ExoPlaybackException exoPlaybackException) {
        ExoPlayerListener exoPlayerListener = eventListener;
        if (exoPlayerListener != null) {
            exoPlayerListener.onPlayerError(exoPlaybackException, 0);
        }
    }

    /**
     * This getter and the next two return 0 when there is no player.
     */
    @Override
    public long getContentPosition() {
        long position = 0;
        SimpleExoPlayer currentPlayer = this.player;
        if (currentPlayer != null) {
            position = currentPlayer.getContentPosition();
        }
        return position;
    }

    @Override
    public long getDuration() {
        SimpleExoPlayer currentPlayer = player;
        if (currentPlayer != null) {
            return currentPlayer.getDuration();
        }
        return 0;
    }

    @Override
    public long getBufferedPosition() {
        SimpleExoPlayer currentPlayer = player;
        if (currentPlayer == null) {
            return 0;
        }
        return currentPlayer.getBufferedPosition();
    }

    @Override
    public long getCurrentPosition() {
        return startupDurationMs;
    }

    @Override
    public float getVolume() {
        return frameRate;
    }

    @Override
    public float getPlaybackSpeed() {
        SimpleExoPlayer currentPlayer = player;
        if (currentPlayer != null) {
            PlaybackParameters parameters = currentPlayer.getPlaybackParameters();
            if (parameters != null) {
                return parameters.speed;
            }
        }
        return 0.0f;
    }

    /**
     * Format filter used by FilteringTrackSelection: every format passes unless the active track
     * source is a VideoTrackSelector, which then decides.
     */
    @Override
    public boolean accept(Format format, int adaptiveBitrateLimit, float frameRate, long videoMaxBitrate) {
        VideoTrackSource videoTrackSource = this.sourceLoader;
        VideoTrackSelector trackSelectorSource = videoTrackSource instanceof VideoTrackSelector ? (VideoTrackSelector) videoTrackSource : null;
        return trackSelectorSource == null || (trackSelectorSource.accept(format, adaptiveBitrateLimit, frameRate, videoMaxBitrate));
    }

    @Override
    public SimpleExoPlayer getTimeline() {
        return this.player;
    }

    @Override
    public int getPlaybackState() {
        Format format;
        SimpleExoPlayer currentPlayer = this.player;
        if (currentPlayer == null || (format = currentPlayer.getVideoFormat()) == null) {
            return 0;
        }
        return format.height;
    }

    @Override
    public List<VideoTrack> getQualityList() {
        VideoTrackSource videoTrackSource = this.sourceLoader;
        if (videoTrackSource != null) {
            List<VideoTrack> tracks = videoTrackSource.getTrackList();
            if (tracks != null) {
                return tracks;
            }
        }
        return CollectionsKt.emptyList();
    }

    /**
     * Load control shared by every player this object builds; cacheSizeAddition is a
     * buffered-duration cap in microseconds that pause and resume calls adjust.
     */
    public final class PlayerLoadControl extends DefaultLoadControl {
        public int cacheSizeAddition;

        public PlayerLoadControl() {
            // In DefaultLoadControl's argument order: 64 KiB allocator segments trimmed on reset,
            // 15 s minimum buffer for audio and video, 50 s maximum, 2.5 s needed to start and 5 s
            // after a rebuffer, default target bytes, time thresholds over size, and no back
            // buffer.
            super(new DefaultAllocator(true, 65536), 15000, 15000, 50000, 2500, 5000, -1, true, 0, false);
        }

        // when a positive limit is set, loading stops once the buffered duration exceeds it
        @Override
        public boolean shouldContinueLoading(long bufferedDurationUs, float playbackSpeed) {
            long limit = cacheSizeAddition;
            // A limit of 0 leaves the default rule in charge; with a limit of 1,000,000, a buffer
            // of 1,200,000 µs stops loading while 800,000 µs defers to the default.
            return !(1L <= limit && bufferedDurationUs > limit) && super.shouldContinueLoading(bufferedDurationUs, playbackSpeed);
        }
    }
}
