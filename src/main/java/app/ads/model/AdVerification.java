/*
 * Holds the verification setup for one ad: the vendor, the verification URL and its tracking URLs.
 */
package app.ads.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class AdVerification {
    public List<String> trackingUrls;
    public String vendor;
    public String verificationUrl;

    /**
     * trackingUrls starts as an empty list that AdVerification takes by reference; vendor and
     * verificationUrl stay null unless set.
     */
    public static final class AdVerificationBuilder {
        public String parameters;
        public String vendor;
        public String verificationUrl;
        public List<String> trackingUrls = new ArrayList<>();

    }

    public AdVerification(AdVerificationBuilder builder) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        this.vendor = builder.vendor;
        this.verificationUrl = builder.verificationUrl;
        this.trackingUrls = builder.trackingUrls;
    }
}
