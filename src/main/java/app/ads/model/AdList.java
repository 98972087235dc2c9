package app.ads.model;

import h2.n.c.k;

import java.util.ArrayList;
import java.util.List;

public final class AdList {
    public final List<VastAd> ads;

    public AdList(AdListBuilder builder) {
        k.e(builder, "builder");
        // Shares the builder's list, which starts empty.
        this.ads = builder.ads;
    }

    public static final class AdListBuilder {
        public List<VastAd> ads = new ArrayList<>();
    }
}
