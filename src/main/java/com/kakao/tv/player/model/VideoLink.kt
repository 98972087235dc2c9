/*
 * VideoLink describes a linked video. Only title, videoType, the id, the URLs and durationText are
 * non-null; episodeTitle, isFullVod and feedbackData may be null.
 */
package com.kakao.tv.player.model

import com.kakao.tv.player.model.enums.VideoType
import com.kakao.tv.player.model.toros.FeedbackData
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoLink(
    val title: String,
    val episodeTitle: String?,
    val videoType: VideoType,
    val videoId: String,
    val videoUrl: String,
    val thumbnailUrl: String,
    val durationText: String,
    val isFullVod: Boolean?,
    val feedbackData: FeedbackData?,
)
