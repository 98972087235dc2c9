/*
 * Live broadcast states, plus a parser that maps a code string to its constant.
 */
package com.kakao.tv.player.model.enums

/**
 * Live Status Type
 */
enum class LiveStatus(val code: String) {
    ONAIR("ONAIR"),
    FINISHED("FINISHED"),
    VIOLATION("VIOLATION"),
    LIVE_STATUS_UNKNOWN("LIVE_STATUS_UNKNOWN");

    companion object {
        /**
         * Matching is exact and case-sensitive, so "onair", null, empty or unmatched input all
         * yield LIVE_STATUS_UNKNOWN.
         */
        fun convert(value: String?): LiveStatus {
            if (value.isNullOrEmpty()) return LIVE_STATUS_UNKNOWN
            for (ft in values()) {
                if (ft.code == value) return ft
            }
            return LIVE_STATUS_UNKNOWN
        }
    }
}
