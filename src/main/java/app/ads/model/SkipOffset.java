/*
 * An immutable skip offset made of a numeric value and its text form, taken from
 * SkipOffsetBuilder.
 */
package app.ads.model;

import kotlin.jvm.internal.Intrinsics;

public final class SkipOffset {
    public final String offsetText;
    public final int offsetValue;

    public SkipOffset(SkipOffsetBuilder builder) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        this.offsetValue = builder.offsetValue;
        this.offsetText = builder.offsetText;
    }

    @Override
    public String toString() {
        String percent;
        // A value of 0 prints the offset as a percentage.
        if (this.offsetValue == 0) {
            percent = "%";
        } else {
            percent = "";
        }
        // For offsetText "50", offsetValue 0 prints "SkipOffset [offset =50%]" and offsetValue 5
        // prints "SkipOffset [offset =50]".
        return "SkipOffset [offset =" + this.offsetText + percent + "]";
    }

    public static final class SkipOffsetBuilder {
        public int offsetValue;
        public String offsetText;
    }
}
