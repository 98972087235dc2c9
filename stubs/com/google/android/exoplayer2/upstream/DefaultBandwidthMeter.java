// Stand-in for ExoPlayer 2.11.8 (com.google.android.exoplayer2, not served by any registry): only the members the app calls.
// The stand-in media sources download no media (their host only describes the stream), so no transfer is measured
// and no bandwidth limits the track choice: the estimate is unbounded unless the app sets an initial one.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public final class DefaultBandwidthMeter implements BandwidthMeter {
    public static final class Builder {
        private final Context context;
        private long initialBitrateEstimate = Long.MAX_VALUE;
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
