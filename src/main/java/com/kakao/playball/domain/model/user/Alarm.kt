/*
 * Holds one channel alarm; every field but channelAlarm has a default, so JSON may omit those when
 * AlarmJsonAdapter decodes it.
 */
package com.kakao.playball.domain.model.user

import com.kakao.playball.domain.model.home.ChannelAlarm
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Alarm(
    val channelId: Long = -1,
    val title: String = "",
    val linkUrl: String = "",
    val profileImageUrl: String = "",
    val channelColor: String = "",
    val channelAlarm: ChannelAlarm
)
