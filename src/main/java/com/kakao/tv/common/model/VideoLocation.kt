/*
 * Builds a VideoMeta from this location, passing url through. DrmInfo is created only when token
 * is non-null, using the given licenseUrl and DrmInfo's default provider.
 */
package com.kakao.tv.common.model

import com.kakao.tv.player.model.VideoMeta

import java.io.Serializable

open class VideoLocation(
    val url: String? = null,
    val profile: VideoProfile? = null,
    val token: String?,
    val contentType: ContentType? = null
) : Serializable {
    private fun getDrmInfo(licenseUrl: String? = null) = token?.let { DrmInfo(it, licenseUrl) }
    fun toVideoMeta(licenseUrl: String? = null) = VideoMeta(url, getDrmInfo(licenseUrl))
}
