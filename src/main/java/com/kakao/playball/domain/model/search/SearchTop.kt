package com.kakao.playball.domain.model.search

import com.squareup.moshi.JsonClass

/**
 * Holds one page of SearchTopItem results with a required count and Extra; _links is untyped and
 * defaults to null.
 */
@JsonClass(generateAdapter = true)
data class SearchTop(var list: List<SearchTopItem>,
                     var hasMore: Boolean,
                     var totalCount: Int,
                     var extra: Extra,
                     var _links: Any? = null)
