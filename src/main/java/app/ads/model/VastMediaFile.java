/*
 * Immutable description of one media file: its bitrate, width, height and URL, copied from
 * VastMediaFileBuilder, where the numbers default to 0.
 */
package app.ads.model;

import kotlin.jvm.internal.Intrinsics;

public final class VastMediaFile {
    public final int bitrate;
    public final int height;
    public final String url;
    public final int width;

    public VastMediaFile(VastMediaFileBuilder builder) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        this.bitrate = builder.bitrate;
        this.width = builder.width;
        this.height = builder.height;
        this.url = builder.url;
    }

    @Override
    public String toString() {
        // Prints bitrate, width, height and url in that order.
        return "VastMediaFile [britrate=" + this.bitrate + ", width=" + this.width + ", height=" + this.height + ",url=" + this.url + "]";
    }

    public static final class VastMediaFileBuilder {
        public int bitrate;
        public int height;
        public String url;
        public int width;
    }
}
