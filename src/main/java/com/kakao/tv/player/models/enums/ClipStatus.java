/*
 * Maps status code strings to clip status constants, with CLIP_STATUS_UNKNOWN as the fallback.
 * Each constant stores a code equal to its own name, and the companion's convert scans the
 * constants for an exact, case-sensitive match on that code.
 */
package com.kakao.tv.player.models.enums;

import h2.n.c.DefaultConstructorMarker;
import h2.n.c.Intrinsics;

public enum ClipStatus {
    ENCODING("ENCODING"),
    FAILED_ENCODING("FAILED_ENCODING"),
    AVAILABLE("AVAILABLE"),
    VIOLATION("VIOLATION"),
    DELETED("DELETED"),
    DELETED_TEMPORARY("DELETED_TEMPORARY"),
    CLIP_STATUS_UNKNOWN("CLIP_STATUS_UNKNOWN");

    private final String code;

    public static final Companion Companion = new Companion(null);

    ClipStatus(String code) {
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
         * Null and empty input return CLIP_STATUS_UNKNOWN before any scan. For example,
         * "AVAILABLE" returns AVAILABLE, while "available" matches no code and also falls back to
         * CLIP_STATUS_UNKNOWN.
         */
        public final ClipStatus convert(String code) {
            if (code != null) {
                boolean isEmpty = true;
                if (code.length() != 0) {
                    isEmpty = false;
                }
                if (!isEmpty) {
                    for (ClipStatus clipStatus : ClipStatus.values()) {
                        if (Intrinsics.areEqual(clipStatus.getCode(), code)) {
                            return clipStatus;
                        }
                    }
                }
            }
            return ClipStatus.CLIP_STATUS_UNKNOWN;
        }
    }
}
