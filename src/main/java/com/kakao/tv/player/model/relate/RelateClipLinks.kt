/*
 * Carries an optional ClipLink list, a has-more flag, feedback data and an Extra; every field
 * except commonFeedbackData has a default.
 */
package com.kakao.tv.player.model.relate

import com.kakao.tv.player.model.impression.ClipLink
import com.kakao.tv.player.model.toros.FeedbackData
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RelateClipLinks(
    val list: List<ClipLink>? = null,
    val isHasMore: Boolean = false,
    val commonFeedbackData: FeedbackData?,
    val extra: Extra? = null
)
