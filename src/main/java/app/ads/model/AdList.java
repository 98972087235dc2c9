/*
 * Holds the VastAd entries; the builder starts with an empty list, which the AdList then shares by
 * reference.
 */
package app.ads.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class AdList {
    public final List<VastAd> ads;

    public AdList(AdListBuilder builder) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        this.ads = builder.ads;
    }

    public static final class AdListBuilder {
        public List<VastAd> ads = new ArrayList<>();
    }
}
