package app.ads.model;

import h2.n.c.k;

public final class AdSource {
    public final Creative creative;
    public final AdContainer wrapper;

    /**
     * Keeps the builder's creative and wrapper references. Either is null unless set.
     */
    public AdSource(AdSourceBuilder builder) {
        k.e(builder, "builder");
        this.creative = builder.creative;
        this.wrapper = builder.wrapper;
    }

    public static final class AdSourceBuilder {
        public String adId = "";
        public Creative creative;
        public boolean hasCompanion;
        public boolean isSkippable;
        public AdContainer wrapper;
    }
}
