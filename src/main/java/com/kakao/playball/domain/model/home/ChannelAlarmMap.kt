/*
 * Pairs a channel's id and title with that channel's alarm settings.
 */
package com.kakao.playball.domain.model.home

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChannelAlarmMap(
    val channelId: Long,
    val channelTitle: String,
    val channelAlarm: ChannelAlarm,
)
