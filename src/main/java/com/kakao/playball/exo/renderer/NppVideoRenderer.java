/*
 * Extends the ExoPlayer MediaCodec video renderer to decide for each decoded buffer whether to
 * skip, drop, render now, wait, or keep it for a later pass, based on how early or late it is. The
 * parent's dropped-frame threshold is replaced with -1, and this class counts drops itself. When
 * the count reaches maxDroppedFrameCountToNotify, it posts the count to
 * OnNppVideoRenderInfoListener on eventHandler and resets it. frameReleaseTimeHelper is enabled
 * and disabled with the renderer and adjusts each release time. Strict mode narrows the allowed
 * lateness before a frame is dropped.
 */
package com.kakao.playball.exo.renderer;

import android.content.Context;
import android.media.MediaCodec;
import android.os.Handler;
import android.os.SystemClock;

import com.google.android.exoplayer.ExoPlaybackException;
import com.google.android.exoplayer.MediaCodecSelector;
import com.google.android.exoplayer.MediaCodecVideoTrackRenderer;
import com.google.android.exoplayer.SampleSource;
import com.google.android.exoplayer.VideoFrameReleaseTimeHelper;
import com.kakao.playball.exo.common.Flushable;
import com.kakao.playball.utils.VersionUtils;

import java.nio.ByteBuffer;

public class NppVideoRenderer extends MediaCodecVideoTrackRenderer implements Flushable {

    public interface OnNppVideoRenderInfoListener {
        void onFpsInfo(int fps);

        /**
         * Receives the number of frames dropped since the previous report, posted through
         * eventHandler.
         */
        void onDroppedFramesNpp(int droppedFrameCount);
    }

    /**
     * Given to the parent constructor in place of the caller's threshold, which this class keeps
     * and applies itself in dropOutputBuffer.
     */
    public static final int INVALID_MAX_DROP_FRAME = -1;

    /**
     * Both gaps are compared against earlyUs in microseconds; a frame later than the active gap is
     * dropped.
     */
    public final long FRAME_DROP_GAP = -1000000; //-1sec
    public final long FRAME_DROP_GAP_STRICT = -30000; //-30ms
    /**
     * Chooses between queuing a timed release through renderOutputBufferV21 and sleeping, then
     * rendering at once.
     */
    public final boolean hasLollipop = VersionUtils.hasLollipop();
    public long renderedFrame = 0;
    public long currentMediaTimeSec = 0;
    /**
     * Reset to 0 when the renderer starts, when strict mode changes and after each report.
     */
    public int droppedFrameCount;
    /**
     * A report fires only when the count equals this value exactly; since the count is at least 1
     * when checked, a value of 0 or less never matches.
     */
    public final int maxDroppedFrameCountToNotify;
    public final EventListener eventListener;
    public boolean strictFrameDropMode;
    public OnNppVideoRenderInfoListener onNppVideoRenderInfoListener;

    public final VideoFrameReleaseTimeHelper frameReleaseTimeHelper;

    public NppVideoRenderer(Context context, SampleSource source,
                            MediaCodecSelector mediaCodecSelector,
                            int videoScalingMode, long allowedJoiningTimeMs, Handler eventHandler,
                            OnNppVideoRenderInfoListener onNppVideoRenderInfoListener,
                            MediaCodecVideoTrackRenderer.EventListener eventListener,
                            int maxDroppedFramesToNotify) {
        super(context, source, mediaCodecSelector, videoScalingMode, allowedJoiningTimeMs, eventHandler,
                eventListener, INVALID_MAX_DROP_FRAME /** maxDroppedFrameCountToNotify; just parent policy to -1 **/
        );
        frameReleaseTimeHelper = new VideoFrameReleaseTimeHelper(context);
        this.maxDroppedFrameCountToNotify = maxDroppedFramesToNotify;
        this.eventListener = eventListener;
        strictFrameDropMode = false;
        droppedFrameCount = 0;
        this.onNppVideoRenderInfoListener = onNppVideoRenderInfoListener;
    }

    /**
     * Copies the count into a final local before posting because the field is zeroed right away,
     * while the lambda runs later on the handler; without a handler or listener the count is kept.
     */
    private void maybeNotifyDroppedFrameCount() {
        if (eventHandler != null && onNppVideoRenderInfoListener != null && droppedFrameCount != 0) {
            final int currentDroppedFrameCount = this.droppedFrameCount;
            eventHandler.post(() -> onNppVideoRenderInfoListener.onDroppedFramesNpp(currentDroppedFrameCount));
            droppedFrameCount = 0;
        }
    }

    @Override
    public void dropOutputBuffer(MediaCodec codec, int bufferIndex) {
        super.dropOutputBuffer(codec, bufferIndex);
        // With a threshold of 10, the tenth drop posts 10 and resets the count, so the next report
        // comes after ten more drops.
        droppedFrameCount++;
        if (droppedFrameCount == maxDroppedFrameCountToNotify) {
            maybeNotifyDroppedFrameCount();
        }
    }

    /**
     * Resetting the count keeps drops counted under the previous threshold from carrying over.
     */
    public void enableStrictFrameDropMode(boolean enable) {
        strictFrameDropMode = enable;
        droppedFrameCount = 0;
    }

    @Override
    public void flush() {
        // Flushes only an initialized codec; an ExoPlaybackException is printed and swallowed, so
        // Flushable callers never see it.
        try {
            if (super.codecInitialized()) {
                flushCodec();
            }
        } catch (ExoPlaybackException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDisabled() throws ExoPlaybackException {
        // The helper is disabled before the parent here and enabled after the parent in onEnabled.
        frameReleaseTimeHelper.disable();
        super.onDisabled();
    }

    @Override
    public void onDiscontinuity(long positionUs) throws ExoPlaybackException {
        super.onDiscontinuity(positionUs);
    }

    @Override
    public void onEnabled(int track, long positionUs, boolean joining) throws ExoPlaybackException {
        super.onEnabled(track, positionUs, joining);
        frameReleaseTimeHelper.enable();
    }


    @Override
    public void onStarted() {
        super.onStarted();
        droppedFrameCount = 0;
    }

    @SuppressWarnings("NewApi")
    @Override
    public boolean processOutputBuffer(long positionUs, long elapsedRealtimeUs, MediaCodec codec,
                                       ByteBuffer buffer, MediaCodec.BufferInfo bufferInfo,
                                       int bufferIndex, boolean shouldSkip) {
        if (shouldSkip) {
            skipOutputBuffer(codec, bufferIndex);
            return true;
        }
        // The first frame is released at once, before the started-state check, so it appears even
        // when the renderer is not started.
        if (!haveRenderedFirstFrame()) {
            if (hasLollipop) {
                renderOutputBufferV21(codec, bufferIndex, System.nanoTime());
            } else {
                renderOutputBuffer(codec, bufferIndex);
            }
            return true;
        }
        if (getState() != STATE_STARTED) {
            // Returning false leaves the buffer for a later call.
            return false;
        }
        // Compute how many microseconds it is until the buffer's presentation time.
        final long elapsedSinceStartOfLoopUs = (SystemClock.elapsedRealtime() * 1000) - elapsedRealtimeUs;
        // elapsedRealtime is in ms, hence the factor of 1000; for example, presentation 1000000
        // µs, position 950000 µs and 5000 µs spent in this loop give earlyUs = 45000, meaning 45
        // ms early.
        long earlyUs = bufferInfo.presentationTimeUs - positionUs - elapsedSinceStartOfLoopUs;

        // Compute the buffer's desired release time in nanoseconds.
        final long systemTimeNs = System.nanoTime();
        // earlyUs * 1000 converts to nanoseconds so it can be added to System.nanoTime.
        final long unadjustedFrameReleaseTimeNs = systemTimeNs + (earlyUs * 1000);

        // Apply a timestamp adjustment, if there is one.
        final long adjustedReleaseTimeNs = frameReleaseTimeHelper.adjustReleaseTime(
                bufferInfo.presentationTimeUs, unadjustedFrameReleaseTimeNs);
        // earlyUs is recomputed from the adjusted time so that the drop and render checks below
        // use the adjusted schedule.
        earlyUs = (adjustedReleaseTimeNs - systemTimeNs) / 1000;

        // Drop frames that are too late.
        if (earlyUs < (strictFrameDropMode ? FRAME_DROP_GAP_STRICT : FRAME_DROP_GAP)) {
            dropOutputBuffer(codec, bufferIndex);
            return true;
        }

        if (hasLollipop) {
            // Frames less than 50 ms early are queued with the adjusted release time; frames
            // further ahead return false and are retried later.
            if (earlyUs < 50000) {
                renderOutputBufferV21(codec, bufferIndex, adjustedReleaseTimeNs );
                return true;
            }
        } else {
            // Before Lollipop, a frame within 30 ms is rendered now, after a sleep if it is more
            // than 11 ms early; for example, earlyUs 25000 sleeps (25000 - 10000) / 1000 = 15 ms.
            if (earlyUs < 30000) {
                if (earlyUs > 11000) {
                    // We're a little too early to render the frame. Sleep until the frame can be rendered.
                    try {
                        // Subtracting 10000 rather than 11000 ensures the sleep time will be at least 1ms.
                        Thread.sleep((earlyUs - 10000) / 1000);
                    } catch (InterruptedException e) {
                        // Restores the interrupt flag; the frame is still rendered below.
                        Thread.currentThread().interrupt();
                    }
                }
                renderOutputBuffer(codec, bufferIndex);
                return true;
            }
        }

        // The frame is too early to handle on this pass, so the buffer stays with the codec.
        return false;
    }
}
