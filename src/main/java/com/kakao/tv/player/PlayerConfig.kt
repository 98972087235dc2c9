package com.kakao.tv.player

import com.kakao.tv.player.model.enums.ContentType
import player.host.PlayerHost

/**
 * What the player can play, asked by VideoLocationMap when it picks the stream to play: the player
 * factory in use answers (the app sets NppMediaSourceFactory, which takes NPP besides what the
 * default factory plays).
 */
class PlayerConfig {
    companion object {
        fun isSupported(type: ContentType): Boolean = PlayerHost.playerFactory.supportsContentType(type)
    }
}
