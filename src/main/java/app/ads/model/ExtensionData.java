/*
 * Built from an ExtensionDataBuilder but stores no state; the constructor only checks that the
 * builder is non-null.
 */
package app.ads.model;

import kotlin.jvm.internal.Intrinsics;

public final class ExtensionData {

    public ExtensionData(ExtensionDataBuilder builder) {
        Intrinsics.checkNotNullParameter(builder, "builder");
    }

    public static final class ExtensionDataBuilder {
        public String value;
    }
}
