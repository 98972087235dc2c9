/*
 * A video result list with a hasMore flag, nullable totalCount and _links, serialized through
 * Moshi.
 */
package com.kakao.playball.domain.model.search

import com.kakao.tv.player.model.VideoMeta
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchVideo(
        var list: List<VideoMeta>,
        var hasMore: Boolean,
        var totalCount: Int?,
        var _links: PaginateLink?
)
