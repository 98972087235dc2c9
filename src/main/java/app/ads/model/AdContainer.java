package app.ads.model;

import h2.n.c.k;

public final class AdContainer {
    public AdList adList;

    /**
     * adList is null unless the builder set it.
     */
    public AdContainer(AdContainerBuilder builder) {
        k.e(builder, "builder");
        this.adList = builder.adList;
    }

    public static final class AdContainerBuilder {
        public AdList adList;
    }
}
