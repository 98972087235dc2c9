package com.kakao.playball.domain.model.live

import com.kakao.tv.player.model.VideoMeta
import com.squareup.moshi.JsonClass

/**
 * The red dot answer: the live that is about to start and the window in which the app points at it
 * (LiveNotifyWorker). Every key may be absent; RedDotJsonAdapter reads it.
 */
@JsonClass(generateAdapter = true)
data class RedDot(
    val videoItem: VideoMeta? = null,
    val startDateTime: String? = null,
    val endDateTime: String? = null
)
