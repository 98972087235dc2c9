/*
 * Groups the parts of one ad block: details, ads, extras, markers and a title. These are assembled
 * from a mutable builder whose lists start empty.
 */
package app.ads.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class AdBlock {
    public AdDetails details;
    public List<EmptyAd> extras;
    public List<AdMarker> markers;
    public List<AdItem> ads;
    public String title;

    public final static class AdBlockBuilder {
        public String podId;
        public List<AdItem> ads = new ArrayList<>();
        public AdDetails details;
        public List<EmptyAd> extras = new ArrayList<>();
        public List<AdMarker> markers = new ArrayList<>();
        public String title;
    }

    /**
     * Takes the builder's list references directly, so the block and the builder share the same
     * list objects.
     */
    public AdBlock(AdBlockBuilder builder) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        this.title = builder.title;
        this.ads = builder.ads;
        this.details = builder.details;
        this.extras = builder.extras;
        this.markers = builder.markers;
    }
}
