package app.ads.model;

import h2.n.c.k;

public final class Creative {
    public final String mediaUrl;

    /**
     * mediaUrl is null when the builder never set it.
     */
    public Creative(CreativeBuilder builder) {
        k.e(builder, "builder");
        this.mediaUrl = builder.mediaUrl;
    }

    public static final class CreativeBuilder {
        public String mediaUrl;
    }
}
