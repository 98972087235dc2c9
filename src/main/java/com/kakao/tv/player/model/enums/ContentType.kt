/*
 * Content format kinds, each tagged with a code identical to its name.
 */
package com.kakao.tv.player.model.enums

enum class ContentType(val code: String) {
    MP4("MP4"),
    HLS("HLS"),
    DASH("DASH"),
    NPP("NPP");
}
