/*
 * An immutable holder for a single media URL taken from CreativeBuilder, which may leave it null.
 */
package app.ads.model;

import kotlin.jvm.internal.Intrinsics;

public final class Creative {
    public final String mediaUrl;

    public Creative(CreativeBuilder builder) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        this.mediaUrl = builder.mediaUrl;
    }

    public static final class CreativeBuilder {
        public String mediaUrl;
    }
}
