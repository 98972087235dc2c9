/*
 * One VAST ad holding its ad blocks plus error and impression URL lists. The builder starts all
 * three lists empty, and the constructor keeps those same list objects.
 */
package app.ads.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class VastAd {
    public List<AdBlock> adBlocks;
    public List<String> errorUrls;
    public List<String> impressionUrls;

    public static final class VastAdBuilder {
        public List<AdBlock> adBlocks = new ArrayList<>();
        public List<String> errorUrls = new ArrayList<>();
        public List<String> impressionUrls = new ArrayList<>();

    }

    public VastAd(VastAdBuilder builder) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        this.adBlocks = builder.adBlocks;
        this.impressionUrls = builder.impressionUrls;
        this.errorUrls = builder.errorUrls;
    }
}
