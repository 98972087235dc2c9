/*
 * Lists video quality profiles, each with a code, a display label and a standard resolution that
 * is compared against width times height. The Companion resolves a profile in two ways. By exact
 * code, it falls back to MAIN. By enum name, it falls back to the profile whose resolution is
 * nearest the given frame area. DEFAULT is MAIN.
 */
package com.kakao.tv.common.model;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum VideoProfile {
    LOW("LOW", 102240, "240P"),
    BASE("BASE", 230400, "360P"),
    MAIN("MAIN", 345600, "480P"),
    HIGH("HIGH", 921600, "720P HD"),
    HIGH4("HIGH4", 0x1FA400, "1080P HD"),
    SUPER("SUPER", 3686400, "1440P HD"),
    ULTRA("ULTRA", 8294400, "2160P 4K"),
    /**
     * AUTO has a resolution of 0, so it wins the nearest-area search whenever width or height is
     * 0.
     */
    AUTO("AUTO", 0, "Auto");

    public static final Companion Companion;
    private static final VideoProfile DEFAULT;
    private final String code;
    private final String label;
    private final int standardResolution;

    static {
        Companion = new Companion(null);
        DEFAULT = VideoProfile.MAIN;
    }

    private VideoProfile(String code, int standardResolution, String label) {
        this.code = code;
        this.standardResolution = standardResolution;
        this.label = label;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getLabel() {
        return this.label;
    }

    public final int getStandardResolution() {
        return this.standardResolution;
    }

    public static final VideoProfile convert(String code) {
        return VideoProfile.Companion.convert(code);
    }

    public static final VideoProfile getDEFAULT() {
        return VideoProfile.DEFAULT;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public static void getDEFAULT$annotations() {
        }

        /**
         * Matches on code, which equals the enum name for every constant; a null or unmatched
         * value returns MAIN.
         */
        public final VideoProfile convert(String value) {
            for(VideoProfile profile: VideoProfile.values()) {
                if(Objects.equals(profile.getCode(), value)) {
                    return profile;
                }
            }
            return VideoProfile.MAIN;
        }

        public final VideoProfile get(String value, int width, int height) {
            VideoProfile profile;
            boolean known;
            try {
                // A known name returns that profile and ignores width and height. valueOf is
                // case-sensitive and throws for an unknown name, and the catch sends that case to
                // the area search; null is mapped to an empty string so it takes the same path.
                profile = VideoProfile.valueOf(value == null ? "" : value);
                known = true;
            } catch(Throwable e) {
                profile = null;
                known = false;
            }
            if(!known) {
                // unknown name: take the profile whose resolution is closest to width * height
                VideoProfile[] profiles = VideoProfile.values();
                VideoProfile closest = profiles[0];
                int lastIndex = profiles.length - 1;
                if(lastIndex != 0) {
                    // For width 1280 and height 720 the area is 921600, HIGH's difference is 0,
                    // and HIGH is returned. The product is an int, so it wraps when it passes
                    // Integer.MAX_VALUE.
                    int area = width * height;
                    int minDiff = Math.abs(closest.getStandardResolution() - area);
                    for(int index = 1; index <= lastIndex; ++index) {
                        VideoProfile candidate = profiles[index];
                        int diff = Math.abs(candidate.getStandardResolution() - area);
                        // The strict comparison keeps the earlier profile on ties, so equal
                        // distances favour whichever comes first in declaration order.
                        if(minDiff > diff) {
                            closest = candidate;
                            minDiff = diff;
                        }
                    }
                }
                profile = closest;
                if(profile == null) {
                    profile = VideoProfile.MAIN;
                }
            }
            return profile;
        }

        public final VideoProfile getDEFAULT() {
            return VideoProfile.DEFAULT;
        }
    }

}
