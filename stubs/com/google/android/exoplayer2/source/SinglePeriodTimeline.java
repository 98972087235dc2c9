// Stand-in for ExoPlayer 2.11.8 (com.google.android.exoplayer2, not served by any registry): only the members the app calls.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Timeline;

public final class SinglePeriodTimeline extends Timeline {
    private final long durationUs;
    public final boolean isSeekable;
    public final boolean isDynamic;
    public final boolean isLive;

    /**
     * Manifest and tag are dropped, though the library returns them through its windows.
     */
    public SinglePeriodTimeline(long durationUs, boolean isSeekable, boolean isDynamic, boolean isLive, Object manifest, Object tag) {
        this.durationUs = durationUs;
        this.isSeekable = isSeekable;
        this.isDynamic = isDynamic;
        this.isLive = isLive;
    }

    @Override
    public int getWindowCount() {
        return 1;
    }

    @Override
    public long getWindowDurationMs(int windowIndex) {
        return C.usToMs(durationUs);
    }
}
