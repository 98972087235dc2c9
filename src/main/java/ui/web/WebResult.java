/*
 * A closed set of two outcomes for the web screen, Ok and Canceled. Each is a singleton, and
 * ResultFunction compares by these INSTANCE fields. The marker constructor ignores its argument,
 * so subclasses pass null.
 */
package ui.web;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class WebResult {
    public WebResult() {
    }

    public WebResult(DefaultConstructorMarker defaultConstructorMarker) {
    }

    public static final class Canceled extends WebResult {
        public static final Canceled INSTANCE = new Canceled();

        public Canceled() {
            super(null);
        }
    }

    public static final class Ok extends WebResult {
        public static final Ok INSTANCE = new Ok();

        public Ok() {
            super(null);
        }
    }
}
