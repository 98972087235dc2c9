/*
 * Adaptive track selection that also requires a caller-supplied filter to accept each format; the
 * Factory gives every selection it builds the same filter.
 */
package app.player.base;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.util.Clock;

public final class FilteringTrackSelection extends AdaptiveTrackSelection {
    public final FormatFilter delegate;

    public static final class Factory extends AdaptiveTrackSelection.Factory {
        public final FormatFilter delegate;

        public Factory(FormatFilter delegate) {
            this.delegate = delegate;
        }

        @Override
        protected AdaptiveTrackSelection createAdaptiveTrackSelection(TrackGroup group, BandwidthMeter bandwidthMeter, int[] tracks, int i) {
            return new FilteringTrackSelection(group, tracks, bandwidthMeter, this.delegate);
        }
    }

    public interface FormatFilter {
        boolean accept(Format format, int i, float f, long j);
    }

    public FilteringTrackSelection(TrackGroup group, int[] tracks, BandwidthMeter bandwidthMeter, FormatFilter delegate) {
        // Fixed tuning, in argument order: 0 reserved bandwidth, 10000 ms buffered before
        // switching up, 25000 ms before switching down and to retain after discard, 0.7 bandwidth
        // fraction, 0.75 buffered fraction, 2000 ms between re-evaluations.
        super(group, tracks, bandwidthMeter, 0L, 10000, 25000L, 25000L, 0.7f, 0.75f, 2000L, Clock.DEFAULT);
        this.delegate = delegate;
    }

    @Override
    protected boolean canSelectFormat(Format format, int i, float speed, long j) {
        // The filter runs only after the base class accepts the format, so it never sees one the
        // bandwidth check already rejected.
        return super.canSelectFormat(format, i, speed, j) && this.delegate.accept(format, i, speed, j);
    }
}
