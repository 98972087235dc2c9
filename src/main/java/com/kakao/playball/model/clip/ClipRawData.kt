/*
 * Carries a clip's raw playback values (id, profile, location, tracking object, start position,
 * VMAP JSON text), with `empty()` returning an instance of all defaults.
 */
package com.kakao.playball.model.clip

import com.kakao.playball.model.VideoLocation
import com.kakao.playball.model.VideoProfile
import com.kakao.playball.domain.model.tracking.PVT

import kotlin.jvm.JvmStatic

data class ClipRawData(
        var vid: String? = "",
        var standardProfile: VideoProfile? = VideoProfile.UNKNOWN,
        var videoLocation: VideoLocation? = null,
        var pvt: PVT? = null,
        var startPosition: Long = 0L,
        var vmapJsonRawString: String? = ""
) {
    companion object {
        @JvmStatic
        fun empty(): ClipRawData = ClipRawData()
    }
}
