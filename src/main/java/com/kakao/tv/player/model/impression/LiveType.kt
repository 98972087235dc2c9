/*
 * Maps wire strings to live types, falling back to LIVE_TYPE_UNKNOWN.
 */
package com.kakao.tv.player.model.impression

import android.text.TextUtils

/**
 *
 * <p>
 * Live Type
 *
 */
enum class LiveType(val code: String) {
    STREAMING("STREAMING"),
    LINEAR("LINEAR"),
    LIVE_TYPE_UNKNOWN("LIVE_TYPE_UNKNOWN");

    companion object {
        /**
         * Null, empty or unmatched input gives LIVE_TYPE_UNKNOWN; matching is exact and
         * case-sensitive, so "streaming" is unknown.
         */
        fun convert(value: String?): LiveType {
            if (TextUtils.isEmpty(value)) {
                return LIVE_TYPE_UNKNOWN
            }
            for (type in values()) {
                if (type.code == value) {
                    return type
                }
            }
            return LIVE_TYPE_UNKNOWN
        }
    }
}
