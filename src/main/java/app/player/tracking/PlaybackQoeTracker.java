/*
 * Measures playback quality from ExoPlayer analytics callbacks and reports each measurement as a
 * QoeRecord.Basic request. begin resets all state, stores the target url and groups the configured
 * QoeEvent entries by name, and an event kind is only reported when its name was among them.
 * onPlayerStateChanged turns buffering-to-ready transitions into initial_delay or rebuffering
 * durations, and onSeekStarted together with the next ready state yields a seek time.
 * onPlayerError and onDroppedVideoFrames report playback_fail and frame_drop. The timing fields
 * are unsynchronized mutable state shared by these callbacks.
 */
package app.player.tracking;

import com.google.android.exoplayer2.Player;
import android.view.Surface;

import app.http.request.HttpRequest;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.kakao.tv.player.model.qoe.QoeEvent;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PlaybackQoeTracker implements AnalyticsListener {
    /**
     * Realtime of a buffering state seen before the first ready state, cleared to zero after that
     * ready state.
     */
    public long initialDelayStart;
    /**
     * Wall-clock start of a seek from System.currentTimeMillis, so it must never be subtracted
     * from eventTime.realtimeMs.
     */
    public long seekStart;
    /**
     * Realtime of the last buffering state seen after the first ready state.
     */
    public long rebufferStart;
    public String contentId;
    public String url;
    /**
     * Decides whether buffering counts as initial delay or rebuffering, and whether a failure is
     * reported as initial or middle.
     */
    public boolean firstReady;
    /**
     * Set by onSeekStarted and cleared on the next ready state; while set, buffering starts no
     * delay timer.
     */
    public boolean seeking;
    /**
     * While true, no event is sent and no timer starts; reset clears it.
     */
    public boolean stopped;
    /**
     * Configured events grouped by name in begin; only whether a name is present is checked before
     * sending, and the lists themselves are not read in this class.
     */
    public final Map<String, List<QoeEvent>> eventsByName = new HashMap<>();
    /**
     * Last state seen, so a repeated report of the same state is ignored.
     */
    public int playbackState = Player.STATE_IDLE;

    // Bits 2, 4 and 8 of flags replace numeric1, literal1 and resolution with null.
    public static void sendEvent(PlaybackQoeTracker tracker, String event, String numeric1, String literal1, String resolution, int flags) {
        // The flags add up: 12 drops literal1 and resolution and keeps numeric1, while 10 drops
        // numeric1 and resolution and keeps literal1.
        String numericValue = (flags & 2) != 0 ? null : numeric1;
        String literalValue = (flags & 4) != 0 ? null : literal1;
        String resolutionValue = (flags & 8) != 0 ? null : resolution;
        String url = tracker.url;
        // Without a url nothing is built; otherwise the record builds a POST with a JSON body and
        // SendJob executes it on the IO dispatcher.
        if ((url != null && url.length() != 0 ? 0 : 1) == 0) {
            QoeRecord.Basic record = new QoeRecord.Basic(url, event, numericValue, literalValue, resolutionValue);
            Intrinsics.checkNotNullParameter(record, "event");
            HttpRequest request = record.buildRequest();
            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new SendJob(request, null));
        }
    }

    @Override
    public void onPlayerStateChanged(AnalyticsListener.EventTime eventTime, boolean playWhenReady, int state) {
        Intrinsics.checkNotNullParameter(eventTime, "eventTime");
        // Only transitions count, so a second READY in a row measures nothing.
        if (this.playbackState == state) {
            return;
        }
        this.playbackState = state;
        // Buffering only records a start time in the else branch, READY computes durations from
        // it, and IDLE or ENDED change nothing but playbackState.
        if (state != Player.STATE_BUFFERING) {
            if (state == Player.STATE_READY) {
                long position = eventTime.realtimeMs;
                boolean stopped = this.stopped;
                if (!stopped && !this.seeking) {
                    // After the first ready state, READY ends a rebuffer; before it, READY ends
                    // the initial delay and sets firstReady so that later buffering counts as
                    // rebuffering.
                    if (this.firstReady) {
                        if (!stopped && this.eventsByName.containsKey("rebuffering")) {
                            // Example: rebufferStart 5000 and eventTime.realtimeMs 6200 send n1 "1200".
                            // Flags 12 leave literal1 and resolution out.
                            sendEvent(this, "rebuffering", String.valueOf(position - this.rebufferStart), null, null, 12);
                        }
                        // Cleared after each ready state whether or not rebuffering is configured.
                        this.rebufferStart = 0;
                    } else {
                        this.firstReady = true;
                        if (!stopped && this.eventsByName.containsKey("initial_delay")) {
                            // E.g. buffering at realtime 1000 and the first READY at 2500 send n1
                            // "1500".
                            sendEvent(this, "initial_delay", String.valueOf(position - this.initialDelayStart), null, null, 12);
                        }
                        this.initialDelayStart = 0;
                    }
                }
                // A seek that buffered skips the branch above because seeking is still set, and is
                // timed here instead.
                if (this.seeking) {
                    // Seek time uses the wall clock, not eventTime.realtimeMs, so seekStart must come from
                    // System.currentTimeMillis.
                    long currentTimeMillis = System.currentTimeMillis();
                    if (!this.stopped && this.seeking && this.eventsByName.containsKey("seek")) {
                        sendEvent(this, "seek", String.valueOf(currentTimeMillis - this.seekStart), null, null, 12);
                    }
                    // Cleared even when seek is not configured, so the next seek starts fresh.
                    this.seeking = false;
                    this.seekStart = 0;
                }
            }
        } else {
            long position = eventTime.realtimeMs;
            // Buffering during a seek or after stopping starts no timer, so seek stalls are not
            // counted as rebuffering.
            if (!this.stopped && !this.seeking) {
                if (this.firstReady) {
                    this.rebufferStart = position;
                } else {
                    this.initialDelayStart = position;
                }
            }
        }
    }

    @Override
    public void onPlayerError(AnalyticsListener.EventTime eventTime, ExoPlaybackException error) {
        Intrinsics.checkNotNullParameter(eventTime, "eventTime");
        Intrinsics.checkNotNullParameter(error, "error");
        if (!this.stopped && this.eventsByName.containsKey("playback_fail")) {
            // With flags 10 only l1 is sent, telling whether playback failed before the first
            // ready state (initial) or after it (middle).
            sendEvent(this, "playback_fail", null, this.firstReady ? "middle" : "initial", null, 10);
        }
    }

    public final void begin(String url, String contentId, List<QoeEvent> events) {
        // Resetting first means a new session keeps no events, timers or firstReady from the
        // previous one.
        reset();
        this.url = url;
        this.contentId = contentId;
        if (events != null) {
            for (QoeEvent event : events) {
                CharSequence name = event.getName();
                // Events with a null or empty name are skipped because they cannot be used as
                // keys.
                if ((name != null && name.length() != 0 ? 0 : 1) != 0) {
                    continue;
                }
                Map<String, List<QoeEvent>> map = this.eventsByName;
                String eventName = event.getName();
                Intrinsics.checkNotNull(eventName);
                // Events with the same name share one list, e.g. two entries named seek give one
                // key holding a two-element list.
                List<QoeEvent> namedEvents = map.get(eventName);
                if (namedEvents == null) {
                    namedEvents = new ArrayList<>();
                }
                namedEvents.add(event);
                Map<String, List<QoeEvent>> map2 = this.eventsByName;
                String name2 = event.getName();
                Intrinsics.checkNotNull(name2);
                map2.put(name2, namedEvents);
            }
        }
    }

    @Override
    public void onDroppedVideoFrames(AnalyticsListener.EventTime eventTime, int droppedFrames, long elapsedMs) {
        Intrinsics.checkNotNullParameter(eventTime, "eventTime");
        // A callback reporting zero dropped frames sends nothing; otherwise the count goes out as
        // n1.
        if (!this.stopped && this.eventsByName.containsKey("frame_drop") && droppedFrames != 0) {
            sendEvent(this, "frame_drop", String.valueOf(droppedFrames), null, null, 12);
        }
    }

    /**
     * Returns every field to its initial value, including url, which keeps sendEvent silent until
     * begin sets a new one.
     */
    public final void reset() {
        this.url = null;
        this.contentId = null;
        this.firstReady = false;
        this.seeking = false;
        this.stopped = false;
        this.initialDelayStart = 0;
        this.seekStart = 0;
        this.rebufferStart = 0;
        this.playbackState = Player.STATE_IDLE;
        this.eventsByName.clear();
    }

    /**
     * This override and the others that only call AnalyticsListener.super keep the interface's
     * default behaviour and record nothing.
     */
    @Override
    public void onDecoderEnabled(AnalyticsListener.EventTime eventTime, int index, DecoderCounters counters) {
        AnalyticsListener.super.onDecoderEnabled(eventTime, index, counters);
    }

    @Override
    public void onMetadata(AnalyticsListener.EventTime eventTime, Metadata metadata) {
        AnalyticsListener.super.onMetadata(eventTime, metadata);
    }

    @Override
    public void onRepeatModeChanged(AnalyticsListener.EventTime eventTime, int index) {
        AnalyticsListener.super.onRepeatModeChanged(eventTime, index);
    }

    @Override
    public void onDecoderDisabled(AnalyticsListener.EventTime eventTime, int index, DecoderCounters counters) {
        AnalyticsListener.super.onDecoderDisabled(eventTime, index, counters);
    }

    @Override
    public void onDrmKeysRestored(AnalyticsListener.EventTime eventTime) {
        AnalyticsListener.super.onDrmKeysRestored(eventTime);
    }

    @Override
    public void onReadingStarted(AnalyticsListener.EventTime eventTime) {
        AnalyticsListener.super.onReadingStarted(eventTime);
    }

    @Override
    public void onMediaPeriodReleased(AnalyticsListener.EventTime eventTime) {
        AnalyticsListener.super.onMediaPeriodReleased(eventTime);
    }

    @Override
    public void onDrmKeysLoaded(AnalyticsListener.EventTime eventTime) {
        AnalyticsListener.super.onDrmKeysLoaded(eventTime);
    }

    @Override
    public void onVolumeChanged(AnalyticsListener.EventTime eventTime, float volume) {
        AnalyticsListener.super.onVolumeChanged(eventTime, volume);
    }

    @Override
    public void onTracksChanged(AnalyticsListener.EventTime eventTime, TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        AnalyticsListener.super.onTracksChanged(eventTime, trackGroups, trackSelections);
    }

    @Override
    public void onAudioSessionId(AnalyticsListener.EventTime eventTime, int index) {
        AnalyticsListener.super.onAudioSessionId(eventTime, index);
    }

    @Override
    public void onDownstreamFormatChanged(AnalyticsListener.EventTime eventTime, MediaSourceEventListener.MediaLoadData mediaData) {
        AnalyticsListener.super.onDownstreamFormatChanged(eventTime, mediaData);
    }

    @Override
    public void onUpstreamDiscarded(AnalyticsListener.EventTime eventTime, MediaSourceEventListener.MediaLoadData mediaData) {
        AnalyticsListener.super.onUpstreamDiscarded(eventTime, mediaData);
    }

    @Override
    public void onBandwidthEstimate(AnalyticsListener.EventTime eventTime, int index, long timeMs, long durationMs) {
        // Bandwidth estimates are ignored; only the parameter check runs.
        Intrinsics.checkNotNullParameter(eventTime, "eventTime");
    }

    @Override
    public void onSurfaceSizeChanged(AnalyticsListener.EventTime eventTime, int first, int second) {
        AnalyticsListener.super.onSurfaceSizeChanged(eventTime, first, second);
    }

    @Override
    public void onShuffleModeChanged(AnalyticsListener.EventTime eventTime, boolean enabled) {
        AnalyticsListener.super.onShuffleModeChanged(eventTime, enabled);
    }

    @Override
    public void onVideoSizeChanged(AnalyticsListener.EventTime eventTime, int width, int height, int rotation, float pixelRatio) {
        AnalyticsListener.super.onVideoSizeChanged(eventTime, width, height, rotation, pixelRatio);
    }

    @Override
    public void onIsPlayingChanged(AnalyticsListener.EventTime eventTime, boolean value) {
        AnalyticsListener.super.onIsPlayingChanged(eventTime, value);
    }

    @Override
    public void onLoadCompleted(AnalyticsListener.EventTime eventTime, MediaSourceEventListener.LoadEventInfo loadEventInfo, MediaSourceEventListener.MediaLoadData mediaData) {
        AnalyticsListener.super.onLoadCompleted(eventTime, loadEventInfo, mediaData);
    }

    @Override
    public void onLoadCanceled(AnalyticsListener.EventTime eventTime, MediaSourceEventListener.LoadEventInfo loadEventInfo, MediaSourceEventListener.MediaLoadData mediaData) {
        AnalyticsListener.super.onLoadCanceled(eventTime, loadEventInfo, mediaData);
    }

    @Override
    public void onDecoderInputFormatChanged(AnalyticsListener.EventTime eventTime, int index, Format value) {
        AnalyticsListener.super.onDecoderInputFormatChanged(eventTime, index, value);
    }

    @Override
    public void onSeekProcessed(AnalyticsListener.EventTime eventTime) {
        AnalyticsListener.super.onSeekProcessed(eventTime);
    }

    @Override
    public void onMediaPeriodCreated(AnalyticsListener.EventTime eventTime) {
        AnalyticsListener.super.onMediaPeriodCreated(eventTime);
    }

    @Override
    public void onDecoderInitialized(AnalyticsListener.EventTime eventTime, int index, String text, long value) {
        AnalyticsListener.super.onDecoderInitialized(eventTime, index, text, value);
    }

    @Override
    public void onPositionDiscontinuity(AnalyticsListener.EventTime eventTime, int index) {
        AnalyticsListener.super.onPositionDiscontinuity(eventTime, index);
    }

    @Override
    public void onDrmSessionManagerError(AnalyticsListener.EventTime eventTime, Exception exception) {
        AnalyticsListener.super.onDrmSessionManagerError(eventTime, exception);
    }

    @Override
    public void onDrmSessionReleased(AnalyticsListener.EventTime eventTime) {
        AnalyticsListener.super.onDrmSessionReleased(eventTime);
    }

    @Override
    public void onTimelineChanged(AnalyticsListener.EventTime eventTime, int index) {
        AnalyticsListener.super.onTimelineChanged(eventTime, index);
    }

    @Override
    public void onDrmKeysRemoved(AnalyticsListener.EventTime eventTime) {
        AnalyticsListener.super.onDrmKeysRemoved(eventTime);
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(AnalyticsListener.EventTime eventTime, int index) {
        AnalyticsListener.super.onPlaybackSuppressionReasonChanged(eventTime, index);
    }

    @Override
    public void onLoadStarted(AnalyticsListener.EventTime eventTime, MediaSourceEventListener.LoadEventInfo loadEventInfo, MediaSourceEventListener.MediaLoadData mediaData) {
        AnalyticsListener.super.onLoadStarted(eventTime, loadEventInfo, mediaData);
    }

    @Override
    public void onPlaybackParametersChanged(AnalyticsListener.EventTime eventTime, PlaybackParameters playbackParameters) {
        AnalyticsListener.super.onPlaybackParametersChanged(eventTime, playbackParameters);
    }

    @Override
    public void onSeekStarted(AnalyticsListener.EventTime eventTime) {
        AnalyticsListener.super.onSeekStarted(eventTime);
        // Marks the seek so buffering in between is not timed and the next READY reports it,
        // measured on the wall clock as in the READY branch.
        this.seeking = true;
        this.seekStart = System.currentTimeMillis();
    }

    @Override
    public void onLoadingChanged(AnalyticsListener.EventTime eventTime, boolean value) {
        AnalyticsListener.super.onLoadingChanged(eventTime, value);
    }

    @Override
    public void onAudioUnderrun(AnalyticsListener.EventTime eventTime, int index, long timeMs, long durationMs) {
        AnalyticsListener.super.onAudioUnderrun(eventTime, index, timeMs, durationMs);
    }

    @Override
    public void onRenderedFirstFrame(AnalyticsListener.EventTime eventTime, Surface surface) {
        AnalyticsListener.super.onRenderedFirstFrame(eventTime, surface);
    }

    /**
     * Load errors send nothing; only onPlayerError reports playback_fail.
     */
    @Override
    public void onLoadError(AnalyticsListener.EventTime eventTime, MediaSourceEventListener.LoadEventInfo loadEventInfo, MediaSourceEventListener.MediaLoadData mediaData, IOException exception, boolean flag) {
        AnalyticsListener.super.onLoadError(eventTime, loadEventInfo, mediaData, exception, flag);
    }
}
