/*
 * Moshi-serializable generic page of recommended items of type T, with paging info (more flag,
 * total, next URL) and optional shared feedback data.
 */
package com.kakao.playball.domain.model.recommend

import com.squareup.moshi.JsonClass

import com.kakao.tv.player.model.toros.FeedbackData

@JsonClass(generateAdapter = true)
data class RecommendVideoList<T>(
        val list: List<T>,
        val hasMore: Boolean,
        val totalCount: Int,
        val nextUrl: String?,
        val commonFeedbackData: FeedbackData?
)
