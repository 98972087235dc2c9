/*
 * Holds a nullable list of related clip links, a has-more flag that defaults to false, and
 * required common feedback data.
 */
package com.kakao.tv.player.models.relate

import com.kakao.tv.player.model.toros.FeedbackData
import com.kakao.tv.player.model.impression.ClipLink

data class RelateClipLinks constructor(
    val list: List<ClipLink>? = null,
    val isHasMore : Boolean = false,
    val commonFeedbackData: FeedbackData
)
