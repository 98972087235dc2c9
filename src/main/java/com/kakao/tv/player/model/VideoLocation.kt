/*
 * Describes one playable stream location with an optional url, profile, token and content type;
 * getDrmInfo returns DrmInfo built from a non-null token and the given license URL, or null when
 * there is no token.
 */
package com.kakao.tv.player.model

import com.kakao.tv.player.model.enums.ContentType
import com.kakao.tv.player.model.enums.VideoProfile
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class VideoLocation(
    val url: String? = null,
    val profile: VideoProfile? = null,
    val token: String? = null,
    val contentType: ContentType? = null
) {
    fun getDrmInfo(licenseUrl: String? = null): DrmInfo? {
        return token?.let {
            DrmInfo(it, licenseUrl)
        }
    }
}
