/*
 * Holds one non-null list of VideoMeta, read and written as {"list": [...]} by
 * VideosResponseJsonAdapter.
 */
package com.kakao.playball.domain.model.home

import com.kakao.tv.player.model.VideoMeta
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideosResponse(
        val list: List<VideoMeta>
)
