/*
 * Models the states an authentication flow can reach as a fixed set of subclasses: five stateless
 * singletons (Completed, ShowIdStep, ShowPhoneStep, LoginRequired, Cancelled) and WebStep, which
 * carries a URL. The view model emits them, and StepHandler turns each into an activity action.
 */
package app.auth;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class AuthStep {

    /**
     * The singletons don't override equals, so StepHandler's areEqual checks fall back to
     * identity; emit INSTANCE, because a newly constructed Completed would match no branch.
     */
    public static final class Completed extends AuthStep {
        public static final Completed INSTANCE = new Completed();

        public Completed() {
            super(null);
        }
    }

    public static final class ShowIdStep extends AuthStep {
        public static final ShowIdStep INSTANCE = new ShowIdStep();

        public ShowIdStep() {
            super(null);
        }
    }

    public static final class ShowPhoneStep extends AuthStep {
        public static final ShowPhoneStep INSTANCE = new ShowPhoneStep();

        public ShowPhoneStep() {
            super(null);
        }
    }

    public static final class WebStep extends AuthStep {
        public final String url;

        /**
         * Two WebSteps are equal when their urls are equal, a null url included, but hashCode
         * calls url.hashCode(), so url must be non-null before the step is hashed.
         */
        public WebStep(String url) {
            super(null);
            this.url = url;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof WebStep) {
                    WebStep webStep = (WebStep) other;
                    return Intrinsics.areEqual(this.url, webStep.url);
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.url.hashCode();
        }

        @Override
        public String toString() {
            return "GoIdentityVerificationStep(url=" + this.url + ')';
        }
    }

    public static final class LoginRequired extends AuthStep {
        public static final LoginRequired INSTANCE = new LoginRequired();

        public LoginRequired() {
            super(null);
        }
    }

    public static final class Cancelled extends AuthStep {
        public static final Cancelled INSTANCE = new Cancelled();

        public Cancelled() {
            super(null);
        }
    }

    public AuthStep() {
    }

    /**
     * Only delegates to the no-argument constructor; each subclass passes null for the marker.
     */
    public AuthStep(DefaultConstructorMarker callContainer) {
        this();
    }
}
