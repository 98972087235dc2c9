/*
 * Carries a PVT, a VideoLocation, the vmapJsonRawString text and two ad-error skip flags together;
 * every field has a default, so empty() needs no arguments.
 */
package com.kakao.playball.domain.model.live

import com.kakao.playball.domain.model.tracking.PVT
import com.kakao.tv.player.model.VideoLocation

data class LiveRawData(
        var pvt: PVT? = null,
        var videoLocation: VideoLocation? = null,
        var vmapJsonRawString: String? = "",
        val skipOnErrorOfAdApi: Boolean = false,
        val skipOnErrorOfAdContents: Boolean = false) {

    companion object {
        @JvmStatic
        fun empty(): LiveRawData {
            return LiveRawData()
        }
    }
}
