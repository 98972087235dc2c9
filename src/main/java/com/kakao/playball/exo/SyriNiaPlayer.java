/*
 * Wraps an ExoPlayer with two renderer slots (video at index 0, audio at index 1) and turns its
 * callbacks, and those of the sample sources and renderers, into calls on the listeners inherited
 * from BasePlayer. prepare picks a RendererBuilder by source type, marks the building state and
 * starts the build. The builder then calls back onRenderers, which hands the renderers to the
 * player, or onRenderersError. Player state flows through maybeReportPlayerState, which compares
 * against the last reported values so that each change is reported once. Requests such as quality,
 * adaptive, flush, network and radio mode reach the builder as player messages with integer codes.
 */
package com.kakao.playball.exo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer.DummyTrackRenderer;
import com.google.android.exoplayer.ExoPlaybackException;
import com.google.android.exoplayer.ExoPlayer;
import com.google.android.exoplayer.MediaCodecAudioTrackRenderer;
import com.google.android.exoplayer.MediaCodecTrackRenderer;
import com.google.android.exoplayer.MediaCodecVideoTrackRenderer;
import com.google.android.exoplayer.TrackRenderer;
import com.google.android.exoplayer.audio.AudioTrack;
import com.google.android.exoplayer.chunk.Format;
import com.google.android.exoplayer.extractor.ExtractorSampleSource;
import com.google.android.exoplayer.hls.HlsSampleSource;
import com.google.android.exoplayer.util.Util;
import com.google.common.base.Preconditions;
import com.kakao.nppparserandroid.NppParser;
import com.kakao.nppparserandroid.QualityInfo;
import com.kakao.playball.common.Constants;
import com.kakao.playball.exo.renderer.NppVideoRenderer;
import com.kakao.playball.exo.rendererbuilder.ExtractorRendererBuilder;
import com.kakao.playball.exo.rendererbuilder.HlsRendererBuilder;
import com.kakao.playball.exo.rendererbuilder.NppRendererBuilder;
import com.kakao.playball.exo.rendererbuilder.RendererBuilder;
import com.kakao.playball.exo.samplesource.npp.NppSampleSource;
import com.kakao.playball.utils.Timer;
import com.squareup.otto.Bus;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * A wrapper around {@link ExoPlayer} that provides a higher level interface. It can be prepared
 * with one of a number of {@link RendererBuilder} classes to suit different use cases.
 */
public class SyriNiaPlayer extends BasePlayer implements ExoPlayer.Listener,
        HlsSampleSource.EventListener, ExtractorSampleSource.EventListener, NppSampleSource.EventListener,
        MediaCodecVideoTrackRenderer.EventListener, MediaCodecAudioTrackRenderer.EventListener,
        Timer.Listener, NppVideoRenderer.OnNppVideoRenderInfoListener {

    /**
     * The player is created with this many renderer slots, and onRenderers walks exactly this many
     * array entries, indexed by TYPE_VIDEO and TYPE_AUDIO.
     */
    public static final int RENDERER_COUNT = 2;
    /**
     * Building is IDLE before prepare and after an error or release, BUILDING between prepare and
     * onRenderers, and BUILT once player.prepare has been called; getPlaybackState reads this to
     * report preparing.
     */
    public static final int RENDERER_BUILDING_STATE_IDLE = 1;
    public static final int RENDERER_BUILDING_STATE_BUILDING = 2;
    public static final int RENDERER_BUILDING_STATE_BUILT = 3;

    /**
     * Used both as the renderer slot index and as the track type for getSelectedTrack and
     * setSelectedTrack.
     */
    public static final int TYPE_VIDEO = 0;
    public static final int TYPE_AUDIO = 1;

    /**
     * onDroppedFramesNpp compares the accumulated count with this limit; reaching it resets the
     * count to zero and tries downQuality.
     */
    public static final long MAX_FRAME_DROP_COUNT = 600;         // 누적 드랍 프레임 한도
    public static final long DROP_FRAME_RESET_INTERVAL_SEC = 60; // 1분 간격 드랍 프레임 리셋 확인

    /**
     * Passed to ExoPlayer.Factory.newInstance as the minimum buffer and rebuffer durations in
     * milliseconds.
     */
    public static final int MIN_BUFFER_MS = 50;
    public static final int MIN_RE_BUFFER_MS = 50;

    public final ExoPlayer player;
    /**
     * Created with no-arg Handler(), so it is bound to the looper of the thread that constructs
     * the player.
     */
    public final Handler mainHandler;

    public RendererBuilder rendererBuilder;               // 렌더러 빌더
    public int rendererBuildingState;                     // 렌더러 빌드 상태

    public TrackRenderer videoRenderer;

    /**
     * Compared with lastReportedPlaybackState in maybeReportPlayerState so that only changes are
     * reported; isPaused and isPlaying also read it.
     */
    public boolean lastReportedPlayWhenReady;
    public boolean adaptiveEnabled = false;               // 퀄리티 자동 변경 적용 여부
    /**
     * Set on the first READY report after a prepare and cleared by prepare, so onPrepared fires
     * once per prepare; isLoadComplete returns it.
     */
    public boolean prepareNotified = false;               // prepare 상태 노티 여부
    /**
     * When positive, onVideoSizeChanged reports this instead of a ratio computed from the frame
     * size; prepare resets it to 0.
     */
    public float newAspectRatio = 0f;                     // 새로운 비율
    /**
     * Reset by onBuffering, onQualityInfoChanged, onTime, prepare and on reaching
     * MAX_FRAME_DROP_COUNT.
     */
    public long numDroppedFrame = 0;                      // 드랍 프레임 카운트
    public long qualityChangeTimeDebugMs = 0;             // 퀄리티 변경 시각 (디버깅)
    /**
     * Set by prepare; after the first READY report it becomes -1 so the preparation time is
     * reported only once.
     */
    public long prepareStartMs = 0;
    /**
     * Saved by radioModeOn and restored by radioModeOff; stays -1 if radio mode was never turned
     * on.
     */
    public int prevVideoTrack = -1;

    public SyriNiaPlayer(@NonNull Context context, @NonNull Bus eventBus) {
        super(context, eventBus);

        player = ExoPlayer.Factory.newInstance(RENDERER_COUNT, MIN_BUFFER_MS, MIN_RE_BUFFER_MS);
        player.addListener(this);

        mainHandler = new Handler();
        rendererBuildingState = RENDERER_BUILDING_STATE_IDLE;
    }

    /**
     * Source type 1 builds HLS, 0 builds NPP with the key arguments and forces adaptiveEnabled on,
     * and any other value builds an extractor source from the parsed URL and headers.
     */
    @NonNull
    @SuppressLint("SwitchIntDef")
    private RendererBuilder createRendererBuilder(Context context, int sourceType,
                        String url, Map<String, String> headers, String key, String keyFile, boolean useV3, int timeshift) {
        RendererBuilder rendererBuilder;
        String userAgent = Util.getUserAgent(context.getApplicationContext(), "PlayBall");
        switch (sourceType) {
            case 1:
                rendererBuilder = new HlsRendererBuilder(context, userAgent, url);
                break;
            case 0:
                rendererBuilder = new NppRendererBuilder(context, url, key, keyFile, useV3, timeshift);
                adaptiveEnabled = true;
                break;
            default:
                rendererBuilder = new ExtractorRendererBuilder(context, userAgent, Uri.parse(url), headers);
        }
        return rendererBuilder;
    }

    @SuppressLint("DefaultLocale")
    private boolean downQuality(@Nullable StringBuilder stringBuilder) {
        boolean result = false;
        int currentTrack = player.getSelectedTrack(TYPE_VIDEO);
        int trackCount = player.getTrackCount(TYPE_VIDEO);
        if (trackCount > 1 && currentTrack < trackCount - 1) {
            for (Listener listener : listeners) {
                listener.onInfo(2, null, Constants.INVALID_ID, true);
            }
            changeQuality(currentTrack + 1);
            if (stringBuilder != null) {
                stringBuilder.insert(0, String.format("(%d->%d)/%d", currentTrack, currentTrack + 1, trackCount - 1));
            }
            result = true;
        }
        return result;
    }

    private int getPlaybackState() {
        // While the builder is still running the player has no renderers yet, so preparing is
        // reported regardless of the player's own state.
        if (rendererBuildingState == RENDERER_BUILDING_STATE_BUILDING) {
            return ExoPlayer.STATE_PREPARING;
        }
        int playerState = player.getPlaybackState();
        if (rendererBuildingState == RENDERER_BUILDING_STATE_BUILT && playerState == ExoPlayer.STATE_IDLE) {
            // This is an edge case where the renderers are built, but are still being passed to the
            // player's playback thread. The player says it's [STATE_IDLE], but we're still preparing.
            return ExoPlayer.STATE_PREPARING;
        } else {
            return playerState;
        }
    }

    /**
     * @see #lastReportedPlayWhenReady
     * @see #lastReportedPlaybackState
     */
    @SuppressLint("SwitchIntDef")
    private void maybeReportPlayerState() {
        // Reads the current values and, only when either differs from the last report, notifies
        // listeners and stores them.
        boolean playWhenReady = player.getPlayWhenReady();
        int playbackState = getPlaybackState();
        boolean notifyPrepared = false;

        if (lastReportedPlayWhenReady != playWhenReady || lastReportedPlaybackState != playbackState) {
            Timber.d("playbackState : %d, playWhenReady : %b", playbackState, playWhenReady);
            switch (playbackState) {
                case ExoPlayer.STATE_IDLE:
                    // A null builder here means release() has stopped the player, so the final
                    // release happens on this IDLE report.
                    if (rendererBuilder == null) {
                        Timber.d("player released");
                        player.release();
                    }
                    break;
                case ExoPlayer.STATE_BUFFERING:
                    Timber.d("ExoPlayer.STATE_BUFFERING");
                    for (Listener listener : listeners) {
                        listener.onBuffering(0);
                    }
                    break;
                case ExoPlayer.STATE_READY: {
                    // The first READY after prepare reports the elapsed milliseconds with info
                    // code 4; e.g. prepare at 10000 and ready at 11500 gives 1500.
                    if (prepareStartMs != -1) {
                        long duration = SystemClock.elapsedRealtime() - prepareStartMs;
                        prepareStartMs = -1;
                        for (Listener listener : listeners) {
                            listener.onInfo(4, null, duration, true);
                        }
                    }
                    for (Listener listener : listeners) {
                        listener.onBufferingEnd();
                    }
                    // Only flags the notification; onPrepared is sent after the last-reported
                    // fields are stored, below.
                    if (!prepareNotified) {
                        prepareNotified = true;
                        notifyPrepared = true;
                    }
                    break;
                }
                case ExoPlayer.STATE_ENDED:
                    for (Listener listener : listeners) {
                        listener.onComplete(1002);
                    }
                    break;
            }

            // Every reported change also reports resume or pause, starting or stopping mediaTimer
            // inside the loop for each listener.
            for (Listener listener : listeners) {
                if (playWhenReady) {
                    mediaTimer.start();
                    listener.onResumed();
                } else {
                    mediaTimer.stop();
                    listener.onPaused();
                }
            }

            lastReportedPlayWhenReady = playWhenReady;
            lastReportedPlaybackState = playbackState;
        }

        if (notifyPrepared) {
            for (Listener listener : listeners) {
                listener.onPrepared();
            }
        }
    }

    private void pushSurface(boolean blockForSurfacePush) {
        // Before onRenderers there is no video renderer, so the surface is only stored by the
        // caller and pushed later.
        if (videoRenderer == null) {
            return;
        }
        if (blockForSurfacePush) {
            // Waits until the playback thread has delivered the surface to the renderer; the else
            // branch only queues it.
            player.blockingSendMessage(videoRenderer, MediaCodecVideoTrackRenderer.MSG_SET_SURFACE, surface);
        } else {
            player.sendMessage(videoRenderer, MediaCodecVideoTrackRenderer.MSG_SET_SURFACE, surface);
        }
    }

    /**
     * 불안정한 퀄리티 트랙 인덱스를 렌더러 빌더에 전달
     * @param trackIndex 퀄리티 인덱스
     */
    @Override
    public void addUnstableVideoTrackIndex(int trackIndex) {
        if (rendererBuilder != null) {
            // Code 4 is handled by the builder, which receives it as a player component on the
            // playback thread.
            player.sendMessage(rendererBuilder, 4, trackIndex);
        } else {
            Timber.e("addUnstableVideoTrackIndex rendererBuilder is null.");
        }
    }

    @Override
    public void changeQuality(int trackIndex) {
        // Source type 0 routes the change through the builder with code 5 and does not check it
        // for null; other sources set the player's video track directly.
        qualityChangeTimeDebugMs = SystemClock.elapsedRealtime();
        if (sourceType == 0) {
            player.sendMessage(rendererBuilder, 5, trackIndex);
        } else {
            player.setSelectedTrack(TYPE_VIDEO, trackIndex);
        }
    }

    @Override
    public void enableAdaptive(boolean enable) {
        if (rendererBuilder != null) {
            // Codes 0 and 3 get opposite booleans; adaptiveEnabled is updated even when there is
            // no builder.
            player.sendMessage(rendererBuilder, 0, enable);
            player.sendMessage(rendererBuilder, 3, !enable);
        } else {
            Timber.e("enableAdaptive rendererBuilder is null.");
        }
        adaptiveEnabled = enable;
    }

    @Override
    public void flush() {
        if (rendererBuilder != null) {
            // Code 1 carries no payload.
            player.sendMessage(rendererBuilder, 1, null);
        } else {
            Timber.e("flush rendererBuilder is null.");
        }
    }

    @Override
    public long getBufferedPosition() {
        return player.getBufferedPosition();
    }

    @Override
    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return player.getDuration();
    }

    public Handler getMainHandler() {
        return mainHandler;
    }

    @Override
    public long getStartPosition() {
        // Negative start positions from the builder are clamped to 0, and 0 is returned without a
        // builder.
        return rendererBuilder == null ? 0 :
                Math.max(rendererBuilder.getBufferedStartPosition(), 0);
    }

    @Override
    public boolean isAdaptive() {
        // Only NPP sources (type 0) can be adaptive, whatever adaptiveEnabled holds.
        return sourceType == 0 && adaptiveEnabled;
    }

    @Override
    public boolean isLoadComplete() {
        return prepareNotified;
    }

    @Override
    public boolean isPaused() {
        // isPaused and isPlaying split the same state 4 by the last reported playWhenReady.
        return getState() == 4 && !lastReportedPlayWhenReady;
    }

    @Override
    public boolean isPlaybackComplete() {
        return getState() == 5;
    }

    @Override
    public boolean isPlaying() {
        return getState() == 4 && lastReportedPlayWhenReady;
    }

    @Override
    public void notifyNetworkMode(int networkMode) {
        if (rendererBuilder != null) {
            // The network mode value is passed to the builder with code 2.
            player.sendMessage(rendererBuilder, 2, networkMode);
        } else {
            Timber.e("notifyNetworkMode rendererBuilder is null.");
        }
    }

    @Override
    public void onAspectRatioChanged(float aspectRatio, int width, int height) {
        // Stored so later onVideoSizeChanged calls keep using this ratio until the next prepare.
        newAspectRatio = aspectRatio;
        for (Listener listener : listeners) {
            listener.onAspectRatioChanged(newAspectRatio, width, height);
        }
    }

    @Override
    public void onBeforeSwitchChannel(boolean self) {
        // Reports info code 2, the same code downQuality sends before switching tracks.
        for (Listener listener : listeners) {
            listener.onInfo(2, null, Constants.INVALID_ID, self);
        }
    }

    @Override
    public void onBuffering(int percentage) {
        // A percentage of 100 or more becomes onBufferingEnd; after any buffering report the
        // dropped-frame count starts over.
        for (Listener listener : listeners) {
            if (percentage >= 100) {
                listener.onBufferingEnd();
            } else {
                listener.onBuffering(percentage);
            }
        }
        numDroppedFrame = 0;
    }

    @Override
    public void onCryptoError(MediaCodec.CryptoException e) {
        // Error code 2005 with the crypto exception.
        for (Listener listener : listeners) {
            listener.onError(2005, e);
        }
    }

    /**
     * This and the other empty callbacks are required by the implemented listener interfaces and
     * have no effect here.
     */
    @Override
    public void onDecoderInitializationError(
            MediaCodecTrackRenderer.DecoderInitializationException e) {
    }

    @Override
    public void onDecoderInitialized(String decoderName,
                                     long initializedTimestampMs, long initializationDurationMs) {
    }

    /**
     * MediaCodecVideoTrackRenderer.EventListener
     */
    @Override
    public void onDroppedFrames(int count, long elapsed) {
        // Frames dropped by the standard video renderer are only forwarded as info code 0; they
        // are not accumulated.
        for (Listener listener : listeners) {
            listener.onInfo(0, null, count, true);
        }
    }

    /**
     * NppVideoRenderer
     */
    @SuppressLint("DefaultLocale")
    @Override
    public void onDroppedFramesNpp(int count) {
        for (Listener listener : listeners) {
            listener.onInfo(0, null, count, true);
        }
        // isAdaptive already requires source type 0, so the second check adds no case.
        if (isAdaptive() && sourceType == 0) {
            numDroppedFrame += count;
            postDebugInfoMessage(
                    String.format("onDroppedFrames %d / %d", numDroppedFrame, MAX_FRAME_DROP_COUNT));
            // E.g. batches of 250, 250 and 100 reach 600; the count resets and one step down is
            // tried.
            if (numDroppedFrame >= MAX_FRAME_DROP_COUNT) {
                numDroppedFrame = 0;
                StringBuilder sb = new StringBuilder();
                // Read before downQuality changes the selection, so the index reported as unstable
                // is the track that dropped the frames.
                int currentTrackIndex = player.getSelectedTrack(TYPE_VIDEO);
                if (downQuality(sb)) {
                    addUnstableVideoTrackIndex(currentTrackIndex);
                    postDebugInfoMessage(String.format("onDroppedFrames quality down. %s", sb));
                    for (Listener listener : listeners) {
                        // Info code 1 carries the text built by downQuality and the size of the
                        // last batch.
                        listener.onInfo(1, sb.toString(), count, true);
                    }
                }
            }
        }
    }

    @Override
    public void onFpsInfo(int fps) {
        for (Listener listener : listeners) {
            listener.onInfo(3, null, fps, true);
        }
    }

    @Override
    public void onLoadError(int sourceId, IOException e) {
        for (Listener listener : listeners) {
            listener.onError(2011, e);
        }
    }

    @Override
    public void onLoadError(NppParser.ErrorType errorType) {
        // Known parser errors map to codes 2002 and 2006 to 2010; anything else gets 2011, the
        // same code as an IOException load error.
        int errorCode;
        if (errorType == NppParser.ErrorType.InvalidPassword) {
            errorCode = 2002;
        } else if (errorType == NppParser.ErrorType.NotExist) {
            errorCode = 2006;
        } else if (errorType == NppParser.ErrorType.NeedLogin) {
            errorCode = 2007;
        } else if (errorType == NppParser.ErrorType.MaxViewer) {
            errorCode = 2008;
        } else if (errorType == NppParser.ErrorType.RestrictedIp) {
            errorCode = 2009;
        } else if (errorType == NppParser.ErrorType.NeedUpdate) {
            errorCode = 2010;
        } else {
            errorCode = 2011;
        }
        for (Listener listener : listeners) {
            listener.onError(errorCode, null);
        }
    }

    @Override
    public void onLogoInfo(String json) {
        for (Listener listener : listeners) {
            listener.onLogoInfo(json);
        }
    }

    @Override
    public void onMidrollAd(String json) {
        for (Listener listener : listeners) {
            listener.onMidrollAd(json);
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException e) {
        // Leaving BUILT means getPlaybackState stops reporting preparing for an IDLE player after
        // the error.
        rendererBuildingState = RENDERER_BUILDING_STATE_IDLE;
        for (Listener listener : listeners) {
            listener.onError(2012, e);
        }
    }

    /**
     * ExoPlayer.Listener
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // The arguments are ignored; maybeReportPlayerState reads the state itself.
        maybeReportPlayerState();
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void onQualityInfoChanged(List<QualityInfo> qualityInfos, boolean userChangeQuality) {
        numDroppedFrame = 0;
        // 선택된 퀄리티 인덱스가 현재 트랙과 다른 경우 트랙을 맞춤
        for (int i = 0; i < qualityInfos.size(); i++) {
            if (qualityInfos.get(i).isSelected()) {
                int currentQualityIndex = player.getSelectedTrack(TYPE_VIDEO);
                if (currentQualityIndex != i) {
                    Timber.d("onQualityInfoChanged track changed %d", i);
                    player.setSelectedTrack(TYPE_VIDEO, i);
                }
                break;
            }
        }
        for (Listener listener : listeners) {
            listener.onQualityInfoChanged(qualityInfos, userChangeQuality);
        }
    }

    /**
     * npp 종료 종류를 재생 완료 종류로 변환해 알림
     */
    @Override
    public void onQuit(int quitType) {
        Timber.d("onQuit : %d", quitType);
        // Quit types without a mapping leave 0, e.g. quitType 3, and nothing is reported.
        int completeType = 0;
        if (quitType == 4) {
            completeType = 1003;
        } else if (quitType == 5) {
            completeType = 1006;
        } else if (quitType == 6) {
            completeType = 1004;
        } else if (quitType == 2) {
            completeType = 1002;
        } else if (quitType == 7) {
            completeType = 1005;
        } else if (quitType == 1) {
            completeType = 1001;
        }
        if (completeType != 0) {
            for (Listener listener : listeners) {
                listener.onComplete(completeType);
            }
        }
    }

    @Override
    public void onPlayWhenReadyCommitted() {
    }

    /**
     * Expects an array of at least RENDERER_COUNT entries and replaces null entries in place, so
     * the player always gets both slots filled.
     */
    public void onRenderers(TrackRenderer[] renderers) {
        for (int i = 0; i < RENDERER_COUNT; i++) {
            if (renderers[i] == null) {
                // Convert a null renderer to a dummy renderer.
                renderers[i] = new DummyTrackRenderer();
            }
        }

        // Complete preparation.
        this.videoRenderer = renderers[TYPE_VIDEO];
        // The surface is queued before prepare, so the renderer has it when playback starts.
        pushSurface(false);
        if (sourceType == 0) {
            // NPP sources start with video track -1.
            player.setSelectedTrack(TYPE_VIDEO, -1);
        }
        player.prepare(renderers);
        // Set after prepare, so while the player still reports IDLE, getPlaybackState reports
        // preparing.
        rendererBuildingState = RENDERER_BUILDING_STATE_BUILT;
    }

    public void onRenderersError(Exception e) {
        for (Listener listener : listeners) {
            listener.onError(2004, e);
        }
        rendererBuildingState = RENDERER_BUILDING_STATE_IDLE;
        // Re-reports with building IDLE so listeners see the player's own state.
        maybeReportPlayerState();
    }

    @Override
    public void onTime(long millis) {
        // Resets when millis is a positive multiple of 60: 120 resets, 90 and 0 do not.
        if (millis > 0 && (millis % DROP_FRAME_RESET_INTERVAL_SEC) == 0) {
            postDebugInfoMessage("SyriNiaPlayer reset numDroppedFrame");
            numDroppedFrame = 0;
        }
        super.onTime(millis);
    }

    @Override
    public void onVideoSizeChanged(int width, int height,
                                   int unappliedRotationDegrees, float pixelWidthAspectRatio) {
        for (Listener listener : listeners) {
            // A ratio from onAspectRatioChanged wins; otherwise NPP uses the pixel ratio unless it
            // is exactly 1.0.
            if (newAspectRatio > 0) {
                listener.onAspectRatioChanged(newAspectRatio, width, height);
            } else if (sourceType == 0) {
                // E.g. 1280x720 with pixel ratio 1.0 gives 1280/720 = 1.777...; any other pixel
                // ratio is passed on unchanged as the ratio.
                listener.onAspectRatioChanged((pixelWidthAspectRatio == 1.0f) ? width / (float)height : pixelWidthAspectRatio, width, height);
            } else {
                listener.onAspectRatioChanged(width / (float)height, width, height);
            }
        }
    }

    @Override
    public void onUpstreamDiscarded(int sourceId, long mediaStartTimeMs, long mediaEndTimeMs) {
    }

    @Override
    public void onLoadStarted(int sourceId, long length, int type, int trigger, Format format,
                              long mediaStartTimeMs, long mediaEndTimeMs) {
    }

    @Override
    public void onLoadCompleted(int sourceId, long bytesLoaded, int type, int trigger, Format format,
                                long mediaStartTimeMs, long mediaEndTimeMs, long elapsedRealtimeMs,
                                long loadDurationMs) {
    }

    @Override
    public void onLoadCanceled(int sourceId, long bytesLoaded) {
    }

    @Override
    public void onDownstreamFormatChanged(int sourceId, Format format, int trigger,
                                          long positionUs) {
    }

    @Override
    public void onDrawnToSurface(Surface surface) {
    }

    @Override
    public void onAudioTrackInitializationError(AudioTrack.InitializationException e) {
    }

    @Override
    public void onAudioTrackUnderrun(int bufferSize, long bufferSizeMs,
                                     long elapsedSinceLastFeedMs) {
    }

    @Override
    public void onAudioTrackWriteError(AudioTrack.WriteException e) {
    }

    @Override
    public void onLoadComplete() {
    }

    @Override
    public void pause() {
        // A paused state reaches listeners through onPlayerStateChanged and
        // maybeReportPlayerState.
        player.setPlayWhenReady(false);
    }

    @Override
    public void play() {
        // The player is set to play before BasePlayer.play runs.
        player.setPlayWhenReady(true);
        super.play();
    }

    @Override
    public void prepare(@NonNull Context context, int sourceType, @NonNull String url, @NonNull Map<String, String> headers) {
        // Type 0 needs key arguments, so checkState throws IllegalStateException for it; the call
        // delegates with no key, useV3 false, timeshift 3 and position 0.
        Preconditions.checkState(sourceType != 0);
        prepare(context, sourceType, url, headers, null, null, false, 3, 0);
    }

    @Override
    public void radioModeOff() {
        if (rendererBuilder != null) {
            // Code 6 with false turns radio mode off in the builder.
            player.sendMessage(rendererBuilder, 6, false);
        }
        // Restores the track saved by radioModeOn, or -1 if it was never called.
        player.setSelectedTrack(TYPE_VIDEO, prevVideoTrack);
    }

    @Override
    public void radioModeOn() {
        if (rendererBuilder != null) {
            player.sendMessage(rendererBuilder, 6, true);
        }
        // The current track is saved before selecting -1 so radioModeOff can restore it.
        prevVideoTrack = player.getSelectedTrack(TYPE_VIDEO);
        player.setSelectedTrack(TYPE_VIDEO, -1);
    }

    @Override
    public void release() {
        super.release();
        // With a builder present and the player not idle, the player is only stopped here; the IDLE
        // report then releases it in maybeReportPlayerState. Otherwise it is released at once.
        if (rendererBuilder != null) {
            // Nulling the builder is what lets maybeReportPlayerState release the player on its
            // next IDLE report.
            rendererBuilder.cancel();
            rendererBuilder = null;
            if (player.getPlaybackState() == ExoPlayer.STATE_IDLE) {
                player.release();
            } else {
                player.stop();
                player.seekTo(0);
            }
        } else {
            player.release();
        }
        // A later prepare starts the build from the idle state.
        rendererBuildingState = RENDERER_BUILDING_STATE_IDLE;
    }

    @Override
    public void resetSurface() {
        // Blocking push, so the renderer holds the surface when this returns.
        pushSurface(true);
    }

    @Override
    public void seekTo(long positionMs) {
        player.seekTo(positionMs);
    }

    @Override
    public void setSurface(Surface surface) {
        super.setSurface(surface);
        // BasePlayer stores the surface first, so pushSurface sends the new value.
        pushSurface(false);
    }

    @Override
    public void prepare(@NonNull Context context, int sourceType, @NonNull String url,
                        @NonNull Map<String, String> headers, long timeshift) {
        Preconditions.checkState(sourceType != 0);
        // Same as the four-argument prepare, but the timeshift position is passed on.
        prepare(context, sourceType, url, headers, null, null, false, 3, timeshift);
    }

    @Override
    public void prepare(@NonNull Context context, int sourceType, @NonNull String url,
                        @NonNull Map<String, String> headers, @Nullable String key, @Nullable String keyFile,
                        boolean useV3, int timeshift, long timeshiftPosition) {
        super.prepare(context, sourceType, url, headers, key, keyFile, useV3, timeshift, timeshiftPosition);
        Timber.i("headers : " + headers.toString());
        // Reset state
        player.stop();
        player.seekTo(timeshiftPosition);
        if (rendererBuilder != null) {
            rendererBuilder.cancel();
        }
        // Per-prepare state is cleared so counts, ratios and the prepared flag from the previous
        // source do not leak.
        qualityChangeTimeDebugMs = 0;
        numDroppedFrame = 0;
        newAspectRatio = 0;
        prepareNotified = false;
        // The first READY report measures the preparation time from here.
        prepareStartMs = SystemClock.elapsedRealtime();

        rendererBuilder = createRendererBuilder(context, sourceType, url, headers, key, keyFile, useV3, timeshift);
        // BUILDING is set before reporting, so listeners see preparing; buildRenderers runs last
        // with this player as its callback and later calls onRenderers or onRenderersError.
        rendererBuildingState = RENDERER_BUILDING_STATE_BUILDING;
        maybeReportPlayerState();
        rendererBuilder.buildRenderers(this);
    }
}
