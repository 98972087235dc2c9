package com.kakao.tv.player

import com.kakao.tv.player.model.enums.ContentType

/**
 * What the player of this build can play, asked by VideoLocationMap when it picks the stream to
 * play. DASH, HLS and MP4 go through ExoPlayer; NPP needs the native NPP parser, which this build
 * does not ship, so an NPP location is never chosen.
 */
class PlayerConfig {
    companion object {
        fun isSupported(type: ContentType): Boolean = type != ContentType.NPP
    }
}
