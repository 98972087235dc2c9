// Stand-in for ExoPlayer 2.11.8 (com.google.android.exoplayer2, not served by any registry): only the members the app calls.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.util.Clock;

/** Stand-in: picks the best track whose bitrate fits the bandwidth estimate, first and again before each chunk loads. */
public class AdaptiveTrackSelection implements TrackSelection {
    public static class Factory implements TrackSelection.Factory {
        @Override
        public TrackSelection[] createTrackSelections(Definition[] definitions, BandwidthMeter bandwidthMeter) {
            TrackSelection[] selections = new TrackSelection[definitions.length];
            for (int i = 0; i < definitions.length; i++) {
                Definition d = definitions[i];
                if (d != null) {
                    selections[i] = createAdaptiveTrackSelection(d.group, bandwidthMeter, d.tracks, 0);
                }
            }
            return selections;
        }

        protected AdaptiveTrackSelection createAdaptiveTrackSelection(TrackGroup group, BandwidthMeter bandwidthMeter,
                int[] tracks, int totalFixedTrackBandwidth) {
            return new AdaptiveTrackSelection(group, tracks, bandwidthMeter, 0, 10000, 25000, 25000, 0.7f, 0.75f, 2000, Clock.DEFAULT);
        }
    }

    private final TrackGroup group;
    private final int[] tracks;
    private final BandwidthMeter bandwidthMeter;
    private final float bandwidthFraction;
    private final long reservedBandwidth;
    private int selectedIndex = -1;

    /**
     * Only the group, tracks, meter, reserved bandwidth and fraction are kept; ExoPlayer also uses
     * the buffer durations and clock to hold back quality switches.
     */
    public AdaptiveTrackSelection(TrackGroup group, int[] tracks, BandwidthMeter bandwidthMeter, long reservedBandwidth,
            long minDurationForQualityIncreaseMs, long maxDurationForQualityDecreaseMs, long minDurationToRetainAfterDiscardMs,
            float bandwidthFraction, float bufferedFractionToLiveEdgeForQualityIncrease,
            long minTimeBetweenBufferReevaluationMs, Clock clock) {
        this.group = group;
        this.tracks = tracks;
        this.bandwidthMeter = bandwidthMeter;
        this.reservedBandwidth = reservedBandwidth;
        this.bandwidthFraction = bandwidthFraction;
    }

    /**
     * Unlike ExoPlayer, the tracks are not sorted by falling bitrate. The first track in the given
     * order that fits wins, and if none fits, the last one does. For example, an estimate of
     * 1,000,000 times 0.7 gives 700,000.
     */
    private int determineIdealSelectedIndex() {
        long estimate = bandwidthMeter == null ? Long.MAX_VALUE : bandwidthMeter.getBitrateEstimate();
        long effectiveBitrate = Math.max(0, (long) (estimate * bandwidthFraction) - reservedBandwidth);
        int lowestBitrateIndex = 0;
        for (int i = 0; i < tracks.length; i++) {
            Format format = group.getFormat(tracks[i]);
            if (canSelectFormat(format, format.bitrate, 1f, effectiveBitrate)) {
                return i;
            }
            lowestBitrateIndex = i;
        }
        return lowestBitrateIndex;
    }

    protected boolean canSelectFormat(Format format, int trackBitrate, float playbackSpeed, long effectiveBitrate) {
        return Math.round(trackBitrate * playbackSpeed) <= effectiveBitrate;
    }

    @Override
    public void updateSelectedTrack(long playbackPositionUs, long bufferedDurationUs, long availableDurationUs) {
        selectedIndex = determineIdealSelectedIndex();
    }

    @Override
    public TrackGroup getTrackGroup() {
        return group;
    }

    @Override
    public Format getSelectedFormat() {
        if (selectedIndex < 0) {
            selectedIndex = determineIdealSelectedIndex();
        }
        return group.getFormat(tracks[selectedIndex]);
    }
}
