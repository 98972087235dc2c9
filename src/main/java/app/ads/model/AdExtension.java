package app.ads.model;

import h2.n.c.k;

public final class AdExtension {
    public final AdBreak adBreak;
    public String content;

    /**
     * content defaults to an empty string rather than null. adBreak may be null.
     */
    public AdExtension(AdExtensionBuilder builder) {
        k.e(builder, "builder");
        this.content = builder.content;
        this.adBreak = builder.adBreak;
    }

    public static final class AdExtensionBuilder {
        public AdBreak adBreak;
        public String content = "";
        public String id = "";
        public boolean isRequired;
        public ExtensionData extensionData;
        public String type = "";
    }
}
