/*
 * One ad entry holding an id, a main banner and a fallback banner, assigned by reference from a
 * builder.
 */
package app.ads.model;

import kotlin.jvm.internal.Intrinsics;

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
     * fallbackBanner is final, while adId and banner stay reassignable after construction.
     */
    public AdItem(AdItemBuilder builder) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        this.banner = builder.banner;
        this.fallbackBanner = builder.fallbackBanner;
        this.adId = builder.adId;
    }
}
