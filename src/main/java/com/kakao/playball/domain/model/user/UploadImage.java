/*
 * Holds the URL of an uploaded image for Moshi JSON mapping. The no-argument constructor and
 * empty() both go through the masked constructor and start with an empty URL.
 */
package com.kakao.playball.domain.model.user;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.DefaultConstructorMarker;

@JsonClass(generateAdapter = true)
public final class UploadImage {
    public static final Companion Companion = new Companion(null);
    private String imageUrl;

    public static final class Companion {
        private Companion() {}

        public final UploadImage empty() {
            // Mask 1 replaces the passed null with "", so empty() holds an empty string rather
            // than a null URL.
            return new UploadImage(null, 1, null);
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public UploadImage() {
        this(null, 1, null);
    }

    /**
     * Stores the value as given, so calling this directly can still produce a null URL.
     */
    public UploadImage(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    // Bit 1 of mask selects the empty string as the default image URL
    public UploadImage(String imageUrl, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // For example, mask 1 with "x" still yields "". Mask 0 keeps "x".
        this((mask & 1) != 0 ? "" : imageUrl);
    }

    public static final UploadImage empty() {
        return Companion.empty();
    }
}
