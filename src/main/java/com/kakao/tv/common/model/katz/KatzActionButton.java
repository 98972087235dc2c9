/*
 * Carries the text, landing URI and click-tracking value of an action button, each of which may be
 * null.
 */
package com.kakao.tv.common.model.katz;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class KatzActionButton {
    private final String buttonText;
    private final String clickTracking;
    private final String landingUri;

    public KatzActionButton(String buttonText, String landingUri, String clickTracking) {
        this.buttonText = buttonText;
        this.landingUri = landingUri;
        this.clickTracking = clickTracking;
    }

    public final String getButtonText() {
        return this.buttonText;
    }

    public final String getClickTracking() {
        return this.clickTracking;
    }

    public final String getLandingUri() {
        return this.landingUri;
    }

    /**
     * Bits 1, 2 and 4 of mask null out buttonText, landingUri and clickTracking respectively.
     */
    public KatzActionButton(String buttonText, String landingUri, String clickTracking, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : buttonText, (mask & 2) != 0 ? null : landingUri, (mask & 4) != 0 ? null : clickTracking);
    }

    /**
     * Mask 7 sets all three bits, so a button built with no arguments has every field null.
     */
    public KatzActionButton() {
        this(null, null, null, 7, null);
    }
}
