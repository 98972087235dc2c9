// Stand-in for ExoPlayer 2.11.8 (com.google.android.exoplayer2, not served by any registry): only the members the app calls.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public final class DefaultBandwidthMeter implements BandwidthMeter {
    /** Initial estimate before any transfer is measured (ExoPlayer's default for unknown networks). */
    public static final long DEFAULT_INITIAL_BITRATE_ESTIMATE = 1_000_000;

    public static final class Builder {
        private final Context context;
        private long initialBitrateEstimate = DEFAULT_INITIAL_BITRATE_ESTIMATE;
        private int slidingWindowMaxWeight = 2000;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setInitialBitrateEstimate(long initialBitrateEstimate) {
            this.initialBitrateEstimate = initialBitrateEstimate;
            return this;
        }

        public Builder setSlidingWindowMaxWeight(int slidingWindowMaxWeight) {
            this.slidingWindowMaxWeight = slidingWindowMaxWeight;
            return this;
        }

        public DefaultBandwidthMeter build() {
            return new DefaultBandwidthMeter(initialBitrateEstimate);
        }
    }

    private final long bitrateEstimate;

    private DefaultBandwidthMeter(long bitrateEstimate) {
        this.bitrateEstimate = bitrateEstimate;
    }

    @Override
    public long getBitrateEstimate() {
        return bitrateEstimate;
    }
}
