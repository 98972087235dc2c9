package com.kakao.playball.domain.model.search

import com.squareup.moshi.JsonClass

/**
 * Holds one page of Channel results with a more-pages flag; count, Extra and PaginateLink links
 * may be null.
 */
@JsonClass(generateAdapter = true)
data class SearchChannel(var list: List<Channel>,
                         var hasMore: Boolean,
                         var totalCount: Int?,
                         var extra: Extra?,
                         var _links: PaginateLink?)
