/*
 * ServerLog is a mutable log record whose three properties all have defaults, so any subset can be
 * supplied.
 */
package com.kakao.tv.player.model

import com.kakao.tv.player.model.enums.VideoType
import com.squareup.moshi.JsonClass
import com.kakao.tv.player.listener.LogListener.ActionCode

@JsonClass(generateAdapter = true)
data class ServerLog @JvmOverloads constructor(
    var actionCode: ActionCode? = null,
    var videoType: VideoType = VideoType.INVALID,
    var playTimeMs: Long = 0L,
)
