/*
 * Maps live broadcast status code strings to constants, falling back to LIVE_STATUS_UNKNOWN. Each
 * constant's code is its own name, and the companion's convert compares its input against those
 * codes.
 */
package com.kakao.tv.player.models.enums;

import h2.n.c.DefaultConstructorMarker;
import h2.n.c.Intrinsics;

public enum LiveStatus {
    ONAIR("ONAIR"),
    FINISHED("FINISHED"),
    VIOLATION("VIOLATION"),
    LIVE_STATUS_UNKNOWN("LIVE_STATUS_UNKNOWN");

    private final String code;

    public static final Companion Companion = new Companion(null);

    LiveStatus(String code) {
        this.code = code;
    }

    public final String getCode() {
        return this.code;
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Null or empty input returns LIVE_STATUS_UNKNOWN. Any other input is checked against
         * values() in declaration order, so "ONAIR" returns ONAIR, while an unmatched or lowercase
         * "onair" falls through to LIVE_STATUS_UNKNOWN.
         */
        public final LiveStatus convert(String code) {
            if (code != null) {
                boolean isEmpty = true;
                if (code.length() != 0) {
                    isEmpty = false;
                }
                if (!isEmpty) {
                    for (LiveStatus liveStatus : LiveStatus.values()) {
                        if (Intrinsics.areEqual(liveStatus.getCode(), code)) {
                            return liveStatus;
                        }
                    }
                }
            }
            return LiveStatus.LIVE_STATUS_UNKNOWN;
        }
    }
}
