// Stand-in for ExoPlayer 2.11.8 (com.google.android.exoplayer2, not served by any registry): only the members the app calls.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;

public interface TrackSelection {
    interface Factory {
        TrackSelection[] createTrackSelections(Definition[] definitions, com.google.android.exoplayer2.upstream.BandwidthMeter bandwidthMeter);
    }

    final class Definition {
        public final TrackGroup group;
        public final int[] tracks;

        public Definition(TrackGroup group, int... tracks) {
            this.group = group;
            this.tracks = tracks;
        }
    }

    TrackGroup getTrackGroup();

    Format getSelectedFormat();

    /** Stand-in form of updateSelectedTrack (no chunk queue): asked before each chunk the player loads. */
    default void updateSelectedTrack(long playbackPositionUs, long bufferedDurationUs, long availableDurationUs) {
    }
}
