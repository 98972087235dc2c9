// Stand-in for ExoPlayer 2.11.8 (com.google.android.exoplayer2, not served by any registry): only the members the app calls.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.upstream.BandwidthMeter;

public abstract class TrackSelector {
    private InvalidationListener listener;
    private BandwidthMeter bandwidthMeter;

    /** Stand-in: called by the stand-in player when the selector's parameters change. */
    public interface InvalidationListener {
        void onTrackSelectionsInvalidated();
    }

    public final void init(InvalidationListener listener, BandwidthMeter bandwidthMeter) {
        this.listener = listener;
        this.bandwidthMeter = bandwidthMeter;
    }

    protected final BandwidthMeter getBandwidthMeter() {
        return bandwidthMeter;
    }

    protected final void invalidate() {
        if (listener != null) {
            listener.onTrackSelectionsInvalidated();
        }
    }

    /** Stand-in form of selectTracks: one entry per renderer, null where the renderer plays nothing. */
    public abstract TrackSelectionArray selectTracks(int[] rendererTrackTypes, TrackGroupArray trackGroups);
}
