/*
 * Converts live type code strings to STREAMING, LINEAR or LIVE_TYPE_UNKNOWN; each code equals its
 * constant's name.
 */
package com.kakao.tv.player.models.impression;

import android.text.TextUtils;

import h2.n.c.DefaultConstructorMarker;
import h2.n.c.Intrinsics;

public enum LiveType {
    STREAMING("STREAMING"),
    LINEAR("LINEAR"),
    LIVE_TYPE_UNKNOWN("LIVE_TYPE_UNKNOWN");

    private final String code;

    public static final Companion Companion = new Companion(null);

    LiveType(String code) {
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
         * TextUtils.isEmpty covers both null and "" in one check and returns LIVE_TYPE_UNKNOWN
         * early. Any other string is compared exactly against each code, so "LINEAR" yields LINEAR
         * and "linear" yields LIVE_TYPE_UNKNOWN.
         */
        public final LiveType convert(String code) {
            if (TextUtils.isEmpty(code)) {
                return LiveType.LIVE_TYPE_UNKNOWN;
            }
            for (LiveType liveType : LiveType.values()) {
                if (Intrinsics.areEqual(liveType.getCode(), code)) {
                    return liveType;
                }
            }
            return LiveType.LIVE_TYPE_UNKNOWN;
        }
    }
}
