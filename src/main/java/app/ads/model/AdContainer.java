/*
 * Wraps one AdList, taken by reference from a builder so both see the same object.
 */
package app.ads.model;

import kotlin.jvm.internal.Intrinsics;

public final class AdContainer {
    public AdList adList;

    public AdContainer(AdContainerBuilder builder) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        this.adList = builder.adList;
    }

    public static final class AdContainerBuilder {
        public AdList adList;
    }
}
