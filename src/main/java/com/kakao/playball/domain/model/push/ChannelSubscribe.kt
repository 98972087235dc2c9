/*
 * A Moshi-mapped channel subscription push that carries channel id, name and image, plus a live
 * link id and title, all 0 or empty by default.
 */
package com.kakao.playball.domain.model.push

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChannelSubscribe(
        var channelId: Long = 0,
        var channelName: String = "",
        var profileImageUrl: String = "",
        var liveLinkId: String = "",
        var liveTitle: String = ""
)
