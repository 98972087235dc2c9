package com.kakao.tv.player.model.enums

/**
 * Video Type
 */
enum class VideoType {
    CLIP,    // 클립
    FULL,    // 풀 VOD
    LIVE,    // 라이브
    INVALID; // 이외

    /**
     * INVALID is neither VOD nor live; all three flags are false for it.
     */
    val isVod get() = this == CLIP || this == FULL

    val isFullVod get() = this == FULL

    val isLive get() = this == LIVE
}
