/*
 * Holds at most one VideoLocation per ContentType and turns them into a PlayInfo, choosing the
 * playback stream, a thumbnail stream and DRM info from the license URL.
 */
package com.kakao.tv.player.model

import com.kakao.tv.player.PlayerConfig
import com.kakao.tv.player.model.enums.ContentType
import com.kakao.tv.player.model.katz.PlayInfo

/**
 * 재생 URL 정보를 보관
 */
internal class VideoLocationMap(private val licenseUrl: String?) : HashMap<ContentType, VideoLocation>() {

    private val availableNpp: Boolean
        get() = PlayerConfig.Companion.isSupported(ContentType.NPP)

    /**
     * 재생을 위한 url 선별 로직
     */
    fun asPlayInfo(isPublicLive: Boolean): PlayInfo {
        // Thumbnail stream tries MP4 first, then DASH, then HLS, and is dropped whenever
        // licenseUrl is non-null.
        val mp4 = get(ContentType.MP4) ?: get(ContentType.DASH) ?: get(ContentType.HLS)
        val main = if (availableNpp) get(ContentType.NPP) else null
        // NPP is used only when the player supports it, otherwise DASH, HLS, MP4; e.g. {HLS, MP4}
        // plays HLS.
        val body = main ?: get(ContentType.DASH) ?: get(ContentType.HLS) ?: get(ContentType.MP4)
        return PlayInfo(
            url = body?.url,
            thumbnailUrl = if (licenseUrl != null) null else mp4?.url,
            drmInfo = body?.let { it.getDrmInfo(licenseUrl) },
            isPublicLive = isPublicLive
        )
    }

    val isDrm: Boolean
        get() = !licenseUrl.isNullOrBlank()

    /**
     * VideoLocation.contentType 을 얻어와서 해당 타입의 PlayUrl 에 넣음
     */
    fun put(vl: VideoLocation?) {
        // Locations that are null or have no contentType are ignored.
        val contentType = vl?.contentType ?: return
        put(contentType, vl)
    }
}
