/*
 * Holds channel summary data with a Moshi-generated adapter. Every property has a default, so a
 * field that is absent from the JSON takes the value declared here.
 */
package com.kakao.playball.domain.model.channel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChannelInfo(
        val channelId: Long = -1,
        val releaseDateText: String = "",
        val releaseStatusText: String = "",
        val synopsis: String = "",
        val episodeCount: Int = 0,
        val ratingAge: Int = 0,
        val crewItemList: List<CrewItem>? = null,
        val seasonItemList: List<OrigianlVideoMeta>? = null,
        val isOriginal: Boolean = false)
