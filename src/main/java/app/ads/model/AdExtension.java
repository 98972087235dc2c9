/*
 * Carries an extension's content and an optional nested AdBreak, read from AdExtensionBuilder.
 */
package app.ads.model;

import kotlin.jvm.internal.Intrinsics;

public final class AdExtension {
    public final AdBreak adBreak;
    public String content;

    public AdExtension(AdExtensionBuilder builder) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        this.content = builder.content;
        this.adBreak = builder.adBreak;
    }

    /**
     * String fields default to empty strings and booleans to false; the AdExtension constructor
     * reads content and adBreak from here.
     */
    public static final class AdExtensionBuilder {
        public AdBreak adBreak;
        public String content = "";
        public String id = "";
        public boolean isRequired;
        public ExtensionData extensionData;
        public String type = "";
        public boolean useGdn;
        public String timeOffset = "";
        public String minPlaytime = "";
    }
}
