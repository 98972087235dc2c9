/*
 * Width, height and bitrate held as ints, with a Kotlin-style constructor whose mask zeroes
 * omitted values. The Builder holds an all-zero config that callers can edit directly, and the
 * builder constructor copies those three values into a new VideoConfig.
 */
package app.video.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class VideoConfig {

    public int width;
    public int height;
    public int bitrate;

    // each set bit of defaults (1 = width, 2 = height, 4 = bitrate) replaces that value with 0
    public VideoConfig(int width, int height, int bitrate, int defaults) {
        this.width = (defaults & 1) != 0 ? 0 : width;
        this.height = (defaults & 2) != 0 ? 0 : height;
        this.bitrate = (defaults & 4) != 0 ? 0 : bitrate;
    }

    public VideoConfig() {
        // A mask of 7 sets all three bits, so every value becomes 0 whatever is passed.
        this(0, 0, 0, 7);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VideoConfig)) return false;
        VideoConfig u = (VideoConfig) other;
        if (width != u.width) return false;
        if (height != u.height) return false;
        if (bitrate != u.bitrate) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31. For example, 1280x720 at 2000
        // gives (1280*31+720)*31+2000 = 1,254,480.
        int result = width;
        result = 31 * result + height;
        result = 31 * result + bitrate;
        return result;
    }

    @Override
    public String toString() {
        return "VideoConfig(width=" + width + ", height=" + height + ", bitrate=" + bitrate + ')';
    }
    /**
     * The values are read from the builder's config at call time, so later edits to the builder do
     * not affect this instance.
     */
    public VideoConfig(VideoConfig.Builder builder, DefaultConstructorMarker marker) {
        this.width = builder.config.width;
        this.height = builder.config.height;
        this.bitrate = builder.config.bitrate;
    }

    public static final class Builder {

        /**
         * Starts at 0x0 with bitrate 0; its fields are public and mutable, so this is where
         * builder values are set.
         */
        public final VideoConfig config = new VideoConfig(0, 0, 0, 7);

        public Builder() {
        }

    }
}
