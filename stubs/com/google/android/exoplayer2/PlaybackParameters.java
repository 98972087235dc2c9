// Stand-in for ExoPlayer 2.11.8 (com.google.android.exoplayer2, not served by any registry): only the members the app calls.
package com.google.android.exoplayer2;

public final class PlaybackParameters {
    public static final PlaybackParameters DEFAULT = new PlaybackParameters(1f, 1f, false);

    public final float speed;
    public final float pitch;
    public final boolean skipSilence;

    /**
     * No check that speed and pitch are positive, unlike the real class, which throws.
     */
    public PlaybackParameters(float speed, float pitch, boolean skipSilence) {
        this.speed = speed;
        this.pitch = pitch;
        this.skipSilence = skipSilence;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PlaybackParameters)) return false;
        PlaybackParameters other = (PlaybackParameters) o;
        return speed == other.speed && pitch == other.pitch && skipSilence == other.skipSilence;
    }

    @Override
    public int hashCode() {
        return 31 * (31 * Float.floatToIntBits(speed) + Float.floatToIntBits(pitch)) + (skipSilence ? 1 : 0);
    }
}
