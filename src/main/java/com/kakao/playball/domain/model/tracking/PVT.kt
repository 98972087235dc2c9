/*
 * Tracking payload pairing a version string with player events, both defaulting to empty.
 */
package com.kakao.playball.domain.model.tracking

import com.kakao.tv.player.model.katz.KatzPvtEvent

data class PVT(var version: String? = "", var events: List<KatzPvtEvent>? = emptyList()) {
    companion object {
        @JvmStatic
        fun empty() = PVT()
    }
}
