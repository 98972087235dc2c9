/*
 * Pairs an optional Creative with an optional AdContainer wrapper, both taken from
 * AdSourceBuilder.
 */
package app.ads.model;

import kotlin.jvm.internal.Intrinsics;

public final class AdSource {
    public final Creative creative;
    public final AdContainer wrapper;

    public AdSource(AdSourceBuilder builder) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        this.creative = builder.creative;
        this.wrapper = builder.wrapper;
    }

    /**
     * adId defaults to an empty string and both flags to false.
     */
    public static final class AdSourceBuilder {
        public String adId = "";
        public Creative creative;
        public boolean allowMultipleAds;
        public boolean followRedirects;
        public AdContainer wrapper;
    }
}
