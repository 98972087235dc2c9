package app.ads.model;

import h2.n.c.k;

public final class AdItem {
    public final AdBanner fallbackBanner;
    public String adId;
    public AdBanner banner;

    public final static class AdItemBuilder {
        public String adId;
        public AdBanner banner;
        public AdBanner fallbackBanner;
    }

    /**
     * banner can be reassigned later, while fallbackBanner is fixed here. Either may be null.
     */
    public AdItem(AdItemBuilder builder) {
        k.e(builder, "builder");
        this.banner = builder.banner;
        this.fallbackBanner = builder.fallbackBanner;
        this.adId = builder.adId;
    }
}
