/*
 * Holds a tracking object, a video location and a VMAP JSON string. LiveLinkResult checks this
 * video location's url for hasVideoUrl.
 */
package com.kakao.playball.model.live

import com.kakao.playball.model.VideoLocation
import com.kakao.playball.domain.model.tracking.PVT

data class LiveRawData(
        var pvt: PVT? = null,
        var videoLocation: VideoLocation? = null,
        var vmapJsonRawString: String? = ""
) {

    companion object {
        @JvmStatic
        fun empty(): LiveRawData = LiveRawData()
    }
}
