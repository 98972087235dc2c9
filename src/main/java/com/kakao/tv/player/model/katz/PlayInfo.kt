/*
 * Data model for one playable item: the playback URL, a URL for remote playback, DRM info, display
 * metadata and a public-live flag, each with a default.
 */
package com.kakao.tv.player.model.katz

import com.kakao.tv.player.model.DrmInfo
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlayInfo(
    val url: String? = null,
    val urlForRemote: String? = null,
    val drmInfo: DrmInfo? = null,
    var title: String? = null,
    var channelName: String? = null,
    var thumbnailUrl: String? = null,
    var isPublicLive: Boolean = false,
)
