/*
 * Models the outcome of loading the donation screen as a fixed set of states: four shared
 * singletons for loading, failure, success and empty, plus NotFoundPlusCookie, which carries a
 * message. The singleton classes keep Object's equals, so they should be compared with their
 * INSTANCE; a fresh new Loading() does not equal it. NotFoundPlusCookie instead compares by
 * message value.
 */
package app.donation.ui;

import kotlin.jvm.internal.Intrinsics;

public abstract class DonationState {

    public DonationState() {
    }

    public static final class Loading extends DonationState {
        public static final Loading INSTANCE = new Loading();

        public Loading() {
        }
    }

    public static final class Failure extends DonationState {
        public static final Failure INSTANCE = new Failure();

        public Failure() {
        }
    }

    public static final class Success extends DonationState {
        public static final Success INSTANCE = new Success();

        public Success() {
        }
    }

    public static final class Empty extends DonationState {
        public static final Empty INSTANCE = new Empty();

        public Empty() {
        }
    }

    public static final class NotFoundPlusCookie extends DonationState {
        /**
         * May be null; equals and hashCode both handle null, and hashCode returns 0 for it.
         */
        public final String message;

        public NotFoundPlusCookie(String message) {
            this.message = message;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof NotFoundPlusCookie)) {
                return false;
            }
            // Null-safe comparison, so two instances whose messages are both null are equal.
            return Intrinsics.areEqual(this.message, ((NotFoundPlusCookie) obj).message);
        }

        @Override
        public int hashCode() {
            String str = this.message;
            if (str == null) {
                return 0;
            }
            return str.hashCode();
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("NotFoundPlusCookie(message=");
            sb.append((Object) this.message);
            sb.append(')');
            return sb.toString();
        }
    }
}
