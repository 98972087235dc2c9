package app.ads.model;

import h2.n.c.k;

/**
 * Holds no fields, so every instance carries the same empty data.
 */
public final class ExtensionData {

    public ExtensionData(ExtensionDataBuilder builder) {
        k.e(builder, "builder");
    }

    public static final class ExtensionDataBuilder {
        public String value;
    }
}
