/*
 * Wraps one flag that says whether the user's identity is verified, and is mapped by Moshi. It can
 * be made directly, through the masked defaults constructor, or through a Builder. The Builder
 * mutates a working instance taken from empty(), then copies its flag into a new object on
 * build(), so later builder calls do not change objects already built.
 */
package com.kakao.playball.domain.model.user;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.DefaultConstructorMarker;

@JsonClass(generateAdapter = true)
public final class IdentityVerification {
    public static final Companion Companion = new Companion(null);
    private boolean identityVerification;

    public static final class Companion {
        private Companion() {}

        public final IdentityVerification empty() {
            // Mask 1 sets the default bit, so the flag ends up false whatever value is passed.
            return new IdentityVerification(false, 1, null);
        }

        public final Builder builder() {
            return new Builder();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public static final class Builder {
        /**
         * This working instance is mutated in place by each builder call and is never itself
         * returned by build().
         */
        private final IdentityVerification data;

        public Builder() {
            this.data = Companion.empty();
        }

        public final IdentityVerification getData() {
            return this.data;
        }

        public final Builder identityVerification(boolean identityVerification) {
            this.data.setIdentityVerification(identityVerification);
            return this;
        }

        public final IdentityVerification build() {
            // Copies the current flag into a fresh instance through the private constructor.
            return new IdentityVerification(this, null);
        }
    }

    public IdentityVerification() {
        // Goes through the defaults path, so a no-argument instance starts unverified (false).
        this(false, 1, null);
    }

    public IdentityVerification(boolean identityVerification) {
        this.identityVerification = identityVerification;
    }

    public final boolean getIdentityVerification() {
        return this.identityVerification;
    }

    public final void setIdentityVerification(boolean identityVerification) {
        this.identityVerification = identityVerification;
    }

    private IdentityVerification(Builder builder) {
        this(builder.getData().identityVerification);
    }

    public IdentityVerification(Builder builder, DefaultConstructorMarker defaultConstructorMarker) {
        this(builder);
    }

    // Bit 1 of mask selects the default value for identityVerification
    public IdentityVerification(boolean identityVerification, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? false : identityVerification);
    }

    public static final IdentityVerification empty() {
        return Companion.empty();
    }

    public static final Builder builder() {
        return Companion.builder();
    }
}
