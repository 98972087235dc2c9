/*
 * Video quality profiles, each with a code, a pixel-count resolution, a display label and an
 * optional flag; lookups map a code or frame size to a profile, defaulting to MAIN.
 */
package com.kakao.tv.player.model.enums

import kotlin.math.abs

/**
 * Video Profile Type
 */
enum class VideoProfile(val code: String, val standardResolution: Int, val label: String, val flag: String = "") {
    LOW("LOW", 426 * 240, "240"),
    BASE("BASE", 640 * 360, "360"),
    MAIN("MAIN", 720 * 480, "480"),
    HIGH("HIGH", 1280 * 720, "720", "HD"),
    HIGH4("HIGH4", 1920 * 1080, "1080", "HD"),
    SUPER("SUPER", 2560 * 1440, "1440", "HD"),
    ULTRA("ULTRA", 3840 * 2160, "2160", "4K"),
    AUTO("AUTO", 0, "Auto"),
    AUDIO("AUDIO", 0, "AUDIO");

    companion object {
        @JvmStatic
        val DEFAULT = MAIN

        @JvmStatic
        fun convert(value: String): VideoProfile {
            for (ft in values()) {
                if (ft.code == value) return ft
            }
            return MAIN
        }

        // Falls back to the profile whose resolution is closest to width * height
        fun get(id: String?, width:Int, height:Int): VideoProfile {
            // valueOf throws for a null or unknown id and runCatching turns that into null, so the
            // nearest search runs; ties keep the earlier constant, e.g. 1280x720 is 921600 and
            // picks HIGH, while 0x0 picks AUTO over AUDIO.
            return runCatching { valueOf(id.orEmpty()) }
                .getOrNull() ?:
            values().reduceOrNull { current, it -> if (abs(current.standardResolution - width * height) > abs(it.standardResolution - width * height)) it else current}
            ?: MAIN
        }
    }
}
