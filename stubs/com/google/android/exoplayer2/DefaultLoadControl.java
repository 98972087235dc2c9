// Stand-in for ExoPlayer 2.11.8 (com.google.android.exoplayer2, not served by any registry): only the members the app calls.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.upstream.DefaultAllocator;

public class DefaultLoadControl implements LoadControl {
    private final long minBufferUs;
    private final long maxBufferUs;
    private boolean isBuffering;

    protected DefaultLoadControl(DefaultAllocator allocator, int minBufferAudioMs, int minBufferVideoMs, int maxBufferMs,
            int bufferForPlaybackMs, int bufferForPlaybackAfterRebufferMs, int targetBufferBytes,
            boolean prioritizeTimeOverSizeThresholds, int backBufferDurationMs, boolean retainBackBufferFromKeyframe) {
        // Only the video minimum is kept, and speed and byte targets are ignored, unlike the real
        // class.
        this.minBufferUs = C.msToUs(minBufferVideoMs);
        this.maxBufferUs = C.msToUs(maxBufferMs);
    }

    @Override
    public boolean shouldContinueLoading(long bufferedDurationUs, float playbackSpeed) {
        if (bufferedDurationUs < minBufferUs) {
            isBuffering = true;
        } else if (bufferedDurationUs >= maxBufferUs) {
            isBuffering = false;
        }
        return isBuffering;
    }
}
