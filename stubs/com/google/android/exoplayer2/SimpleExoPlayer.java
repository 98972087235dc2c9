// Stand-in for ExoPlayer 2.11.8's SimpleExoPlayer (com.google.android.exoplayer2, not served by any
// registry): only the members the app calls. Nothing is decoded or rendered. It takes a media source,
// moves through idle -> buffering -> ready -> ended (or reports an error), and keeps the playback
// position from SystemClock on the Looper it was built on, so that Robolectric's clock moves it. While
// ready it loads a chunk every CHUNK_DURATION_MS, before which the video selection may pick another track.
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime;
import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.video.VideoFrameMetadataListener;
import com.google.android.exoplayer2.video.VideoListener;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArraySet;

public class SimpleExoPlayer implements Player {
    private static final long CHUNK_DURATION_MS = 2_000;

    public static final class Builder {
        private final Context context;
        private final RenderersFactory renderersFactory;
        private TrackSelector trackSelector;
        private LoadControl loadControl;
        private BandwidthMeter bandwidthMeter;
        private boolean buildCalled;

        public Builder(Context context, RenderersFactory renderersFactory) {
            this.context = context;
            this.renderersFactory = renderersFactory;
        }

        public Builder setTrackSelector(TrackSelector trackSelector) {
            checkNotBuilt();
            this.trackSelector = trackSelector;
            return this;
        }

        public Builder setLoadControl(LoadControl loadControl) {
            checkNotBuilt();
            this.loadControl = loadControl;
            return this;
        }

        public Builder setBandwidthMeter(BandwidthMeter bandwidthMeter) {
            checkNotBuilt();
            this.bandwidthMeter = bandwidthMeter;
            return this;
        }

        private void checkNotBuilt() {
            if (buildCalled) throw new IllegalStateException();
        }

        public SimpleExoPlayer build() {
            checkNotBuilt();
            buildCalled = true;
            if (trackSelector == null) trackSelector = new DefaultTrackSelector(context, new com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory());
            if (bandwidthMeter == null) bandwidthMeter = new DefaultBandwidthMeter.Builder(context).build();
            // The load control set on the builder goes nowhere, so loading never follows its
            // thresholds, unlike the real player, which passes it to its playback thread.
            return new SimpleExoPlayer(renderersFactory, trackSelector, bandwidthMeter);
        }
    }

    private final Handler handler;
    private final int[] rendererTypes;
    private final TrackSelector trackSelector;
    private final CopyOnWriteArraySet<Player.EventListener> listeners = new CopyOnWriteArraySet<>();
    private final CopyOnWriteArraySet<VideoListener> videoListeners = new CopyOnWriteArraySet<>();
    private final CopyOnWriteArraySet<MetadataOutput> metadataOutputs = new CopyOnWriteArraySet<>();
    private final CopyOnWriteArraySet<AnalyticsListener> analyticsListeners = new CopyOnWriteArraySet<>();
    private VideoFrameMetadataListener videoFrameMetadataListener;
    private final Runnable endOfMedia = this::onEndOfMedia;
    private final Runnable loadChunk = this::onLoadChunk;
    private final MediaSource.MediaSourceCaller sourceCaller = this::onSourceInfoRefreshed;

    private MediaSource mediaSource;
    private Timeline timeline = Timeline.EMPTY;
    private TrackGroupArray trackGroups = TrackGroupArray.EMPTY;
    private TrackSelectionArray trackSelections = new TrackSelectionArray();
    private Format videoFormat;
    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    private long positionMs;
    private long positionUpdateRealtimeMs;
    private float volume = 1f;
    private PlaybackParameters playbackParameters = PlaybackParameters.DEFAULT;
    private SeekParameters seekParameters = SeekParameters.DEFAULT;

    protected SimpleExoPlayer(RenderersFactory renderersFactory, TrackSelector trackSelector, BandwidthMeter bandwidthMeter) {
        Looper looper = Looper.myLooper();
        this.handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        Renderer[] renderers = renderersFactory.createRenderers(handler, null, null, null, null, null);
        rendererTypes = new int[renderers.length];
        for (int i = 0; i < renderers.length; i++) {
            rendererTypes[i] = renderers[i].getTrackType();
        }
        this.trackSelector = trackSelector;
        trackSelector.init(this::onTrackSelectionsInvalidated, bandwidthMeter);
    }

    // listeners

    @Override
    public void addListener(Player.EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(Player.EventListener listener) {
        listeners.remove(listener);
    }

    public void addVideoListener(VideoListener listener) {
        videoListeners.add(listener);
    }

    public void removeVideoListener(VideoListener listener) {
        videoListeners.remove(listener);
    }

    public void addMetadataOutput(MetadataOutput output) {
        metadataOutputs.add(output);
    }

    public void removeMetadataOutput(MetadataOutput output) {
        metadataOutputs.remove(output);
    }

    public void addAnalyticsListener(AnalyticsListener listener) {
        analyticsListeners.add(listener);
    }

    public void removeAnalyticsListener(AnalyticsListener listener) {
        analyticsListeners.remove(listener);
    }

    public void setVideoFrameMetadataListener(VideoFrameMetadataListener listener) {
        videoFrameMetadataListener = listener;
    }

    public void clearVideoFrameMetadataListener(VideoFrameMetadataListener listener) {
        if (videoFrameMetadataListener == listener) {
            videoFrameMetadataListener = null;
        }
    }

    // playback

    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        if (this.mediaSource != null) {
            this.mediaSource.releaseSource(sourceCaller);
        }
        this.mediaSource = mediaSource;
        if (resetPosition) {
            positionMs = 0;
        }
        if (resetState) {
            timeline = Timeline.EMPTY;
            trackGroups = TrackGroupArray.EMPTY;
            trackSelections = new TrackSelectionArray();
            videoFormat = null;
        }
        positionUpdateRealtimeMs = SystemClock.elapsedRealtime();
        setPlaybackState(STATE_BUFFERING);
        mediaSource.prepareSource(sourceCaller, null);
    }

    private void onSourceInfoRefreshed(MediaSource source, Timeline newTimeline) {
        if (source != mediaSource) {
            return;
        }
        IOException error = source.getError();
        if (error != null) {
            ExoPlaybackException exception = ExoPlaybackException.createForSource(error);
            handler.removeCallbacks(endOfMedia);
            playbackState = STATE_IDLE;
            for (Player.EventListener l : listeners) l.onPlayerError(exception);
            EventTime eventTime = eventTime();
            for (AnalyticsListener l : analyticsListeners) l.onPlayerError(eventTime, exception);
            notifyState();
            return;
        }
        timeline = newTimeline;
        for (Player.EventListener l : listeners) {
            l.onTimelineChanged(timeline, TIMELINE_CHANGE_REASON_PREPARED);
            // Both overloads are called, so a listener overriding both hears each change twice;
            // the real player calls only the two-argument form.
            l.onTimelineChanged(timeline, null, TIMELINE_CHANGE_REASON_PREPARED);
        }
        trackGroups = source.getTrackGroups();
        selectTracks();
        setPlaybackState(STATE_READY);
        handler.removeCallbacks(loadChunk);
        handler.postDelayed(loadChunk, CHUNK_DURATION_MS);
        if (videoFormat != null) {
            for (VideoListener l : videoListeners) {
                // Size goes out with rotation 0 and ratio 1, and the first frame is announced on
                // ready with no surface set, unlike the real player, which waits for a rendered
                // frame.
                l.onVideoSizeChanged(videoFormat.width, videoFormat.height, 0, 1f);
                l.onRenderedFirstFrame();
            }
        }
    }

    private void onTrackSelectionsInvalidated() {
        if (playbackState == STATE_READY || playbackState == STATE_ENDED) {
            selectTracks();
        }
    }

    private void selectTracks() {
        trackSelections = trackSelector.selectTracks(rendererTypes, trackGroups);
        Format previousVideoFormat = videoFormat;
        videoFormat = null;
        for (int i = 0; i < rendererTypes.length; i++) {
            TrackSelection selection = trackSelections.get(i);
            if (rendererTypes[i] == C.TRACK_TYPE_VIDEO && selection != null) {
                videoFormat = selection.getSelectedFormat();
            }
        }
        for (Player.EventListener l : listeners) l.onTracksChanged(trackGroups, trackSelections);
        EventTime eventTime = eventTime();
        for (AnalyticsListener l : analyticsListeners) l.onTracksChanged(eventTime, trackGroups, trackSelections);
        if (videoFormat != null && videoFormat != previousVideoFormat) {
            downstreamFormatChanged(eventTime);
        }
    }

    private void downstreamFormatChanged(EventTime eventTime) {
        MediaSourceEventListener.MediaLoadData loadData = new MediaSourceEventListener.MediaLoadData(
                1, C.TRACK_TYPE_VIDEO, videoFormat, 0, null, getCurrentPosition(), C.TIME_UNSET);
        for (AnalyticsListener l : analyticsListeners) l.onDownstreamFormatChanged(eventTime, loadData);
    }

    /** The next chunk: the video selection is asked again, and a track it now picks plays from here. */
    private void onLoadChunk() {
        if (playbackState != STATE_READY) {
            return;
        }
        for (int i = 0; i < rendererTypes.length; i++) {
            TrackSelection selection = trackSelections.get(i);
            if (rendererTypes[i] == C.TRACK_TYPE_VIDEO && selection != null) {
                selection.updateSelectedTrack(C.msToUs(getCurrentPosition()), C.msToUs(getBufferedPosition() - getCurrentPosition()), C.TIME_UNSET);
                if (selection.getSelectedFormat() != videoFormat) {
                    videoFormat = selection.getSelectedFormat();
                    downstreamFormatChanged(eventTime());
                    for (VideoListener l : videoListeners) l.onVideoSizeChanged(videoFormat.width, videoFormat.height, 0, 1f);
                }
            }
        }
        handler.postDelayed(loadChunk, CHUNK_DURATION_MS);
    }

    private void onEndOfMedia() {
        positionMs = getDuration();
        positionUpdateRealtimeMs = SystemClock.elapsedRealtime();
        setPlaybackState(STATE_ENDED);
    }

    private void setPlaybackState(int state) {
        if (playbackState != state) {
            syncPosition();
            playbackState = state;
            notifyState();
        }
        scheduleEnd();
    }

    private void notifyState() {
        for (Player.EventListener l : listeners) l.onPlayerStateChanged(playWhenReady, playbackState);
        EventTime eventTime = eventTime();
        for (AnalyticsListener l : analyticsListeners) l.onPlayerStateChanged(eventTime, playWhenReady, playbackState);
        // Sent on every state notice, even when isPlaying did not change; the real player sends it
        // only on a change.
        for (Player.EventListener l : listeners) l.onIsPlayingChanged(isPlaying());
    }

    private void scheduleEnd() {
        handler.removeCallbacks(endOfMedia);
        long durationMs = getDuration();
        if (isPlaying() && durationMs != C.TIME_UNSET) {
            long remaining = Math.max(0, durationMs - getCurrentPosition());
            handler.postDelayed(endOfMedia, (long) (remaining / playbackParameters.speed));
        }
    }

    private void syncPosition() {
        positionMs = getCurrentPosition();
        positionUpdateRealtimeMs = SystemClock.elapsedRealtime();
    }

    private EventTime eventTime() {
        long position = getCurrentPosition();
        return new EventTime(SystemClock.elapsedRealtime(), timeline, 0, null, position, position,
                getBufferedPosition() - position);
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady != playWhenReady) {
            syncPosition();
            this.playWhenReady = playWhenReady;
            notifyState();
            scheduleEnd();
        }
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public boolean isPlaying() {
        return playWhenReady && playbackState == STATE_READY;
    }

    @Override
    public void seekTo(int windowIndex, long positionMs) {
        long durationMs = getDuration();
        // The window index is ignored and the position clamped to the media, so C.TIME_UNSET seeks
        // to 0; the real player checks the index, throwing IllegalSeekPositionException when it is
        // out of range, and takes C.TIME_UNSET as the window's default position.
        this.positionMs = durationMs == C.TIME_UNSET ? Math.max(0, positionMs) : Math.max(0, Math.min(positionMs, durationMs));
        positionUpdateRealtimeMs = SystemClock.elapsedRealtime();
        for (Player.EventListener l : listeners) l.onPositionDiscontinuity(DISCONTINUITY_REASON_SEEK);
        if (playbackState == STATE_ENDED && this.positionMs < durationMs) {
            // Seeks skip buffering here: from ended this goes straight to ready, and a seek while
            // ready stays ready, whereas the real player reports buffering after a seek.
            setPlaybackState(STATE_READY);
        } else {
            scheduleEnd();
        }
        for (Player.EventListener l : listeners) l.onSeekProcessed();
    }

    public void setSeekParameters(SeekParameters seekParameters) {
        // Only stored for the getter: seekTo never reads it, so every seek is exact, while the
        // real player snaps to sync samples when tolerances allow.
        this.seekParameters = seekParameters == null ? SeekParameters.DEFAULT : seekParameters;
    }

    public SeekParameters getSeekParameters() {
        return seekParameters;
    }

    public void setPlaybackParameters(PlaybackParameters playbackParameters) {
        PlaybackParameters parameters = playbackParameters == null ? PlaybackParameters.DEFAULT : playbackParameters;
        if (!this.playbackParameters.equals(parameters)) {
            syncPosition();
            this.playbackParameters = parameters;
            for (Player.EventListener l : listeners) l.onPlaybackParametersChanged(parameters);
            scheduleEnd();
        }
    }

    public PlaybackParameters getPlaybackParameters() {
        return playbackParameters;
    }

    public void setVolume(float audioVolume) {
        volume = Math.max(0f, Math.min(audioVolume, 1f));
    }

    public float getVolume() {
        return volume;
    }

    @Override
    public int getCurrentWindowIndex() {
        return 0;
    }

    @Override
    public long getDuration() {
        return timeline.isEmpty() ? C.TIME_UNSET : timeline.getWindowDurationMs(0);
    }

    @Override
    public long getCurrentPosition() {
        if (!isPlaying()) {
            return positionMs;
        }
        long elapsed = (long) ((SystemClock.elapsedRealtime() - positionUpdateRealtimeMs) * playbackParameters.speed);
        long durationMs = getDuration();
        long position = positionMs + elapsed;
        return durationMs == C.TIME_UNSET ? position : Math.min(position, durationMs);
    }

    /** Stand-in: everything up to the end counts as buffered once the media is prepared. */
    @Override
    public long getBufferedPosition() {
        long durationMs = getDuration();
        return durationMs == C.TIME_UNSET ? getCurrentPosition() : durationMs;
    }

    @Override
    public long getContentPosition() {
        return getCurrentPosition();
    }

    public Format getVideoFormat() {
        return videoFormat;
    }

    @Override
    public TrackGroupArray getCurrentTrackGroups() {
        return trackGroups;
    }

    public TrackSelectionArray getCurrentTrackSelections() {
        return trackSelections;
    }

    public Timeline getCurrentTimeline() {
        return timeline;
    }

    @Override
    public int getRendererCount() {
        return rendererTypes.length;
    }

    @Override
    public int getRendererType(int index) {
        return rendererTypes[index];
    }

    /**
     * Does nothing here; the real player hands the surface to its video renderers.
     */
    public void setVideoSurface(Surface surface) {}

    public void stop(boolean reset) {
        handler.removeCallbacks(endOfMedia);
        if (reset && mediaSource != null) {
            mediaSource.releaseSource(sourceCaller);
            mediaSource = null;
            timeline = Timeline.EMPTY;
            positionMs = 0;
        }
        setPlaybackState(STATE_IDLE);
    }

    public void release() {
        handler.removeCallbacks(endOfMedia);
        if (mediaSource != null) {
            mediaSource.releaseSource(sourceCaller);
            mediaSource = null;
        }
        playbackState = STATE_IDLE;
    }
}
