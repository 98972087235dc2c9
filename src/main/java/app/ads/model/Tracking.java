/*
 * An immutable tracking entry pairing a TrackingEvent with a value string and an offset, built
 * from TrackingBuilder; all three may be null.
 */
package app.ads.model;

import kotlin.jvm.internal.Intrinsics;

public final class Tracking {
    public final TrackingEvent event;
    public final String offset;
    public final String value;

    public Tracking(TrackingBuilder builder) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        this.value = builder.value;
        this.event = builder.event;
        this.offset = builder.offset;
    }

    @Override
    public String toString() {
        // Prints event, value and offset in that order, with null fields shown as "null".
        return "Tracking [event=" + this.event + ", value=" + this.value + ", offset=" + this.offset + "]";
    }

    public static final class TrackingBuilder {
        public TrackingEvent event;
        public String offset;
        public String value;
    }
}
