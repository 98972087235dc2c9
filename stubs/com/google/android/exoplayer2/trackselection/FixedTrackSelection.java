// Stand-in for ExoPlayer 2.11.8 (com.google.android.exoplayer2, not served by any registry): only the members the app calls.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;

public final class FixedTrackSelection implements TrackSelection {
    private final TrackGroup group;
    private final int track;

    public FixedTrackSelection(TrackGroup group, int track) {
        this.group = group;
        this.track = track;
    }

    @Override
    public TrackGroup getTrackGroup() {
        return group;
    }

    @Override
    public Format getSelectedFormat() {
        return group.getFormat(track);
    }
}
