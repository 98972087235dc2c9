/*
 * Season record whose title defaults to empty and whose ids default to -1 when JSON omits them.
 */
package com.kakao.playball.domain.model.channel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SeasonItemList(
        val title: String = "",
        val seasonNumber: Int = 0,
        val channelId: Long = -1,
        val programId: Long = -1
)
