/*
 * Defines the shared shape of a playable link result: each subclass supplies metadata such as
 * title, thumbnail, channel, playing info and age rating, and the base adds mutable request
 * headers. Type checks and a video orientation are computed from those abstract values.
 */
package com.kakao.playball.model

import com.kakao.playball.domain.model.channel.Channel
import com.kakao.playball.domain.model.clip.ClipLinkResult
import com.kakao.playball.domain.model.live.LiveLinkResult
import com.kakao.playball.domain.model.PlayingInfo
import com.kakao.tv.player.model.KakaoLinkMeta
import com.kakao.tv.player.model.enums.AgeType
import app.util.ImageSize
import com.kakao.playball.domain.model.VideoOrientationType

abstract class BaseResultData() {
    var headers: Map<String, String> = HashMap()

    abstract var linkData: Any?
    abstract val linkId: String
    abstract val title: String
    abstract val thumbnail: String
    abstract var uuid: String?
    abstract var tid: String?
    abstract val channel: Channel?
    abstract val hasVideoUrl: Boolean
    abstract val playingInfo: PlayingInfo?
    abstract val movieSize: ImageSize?
    abstract val startTime: String?
    abstract val ageType: AgeType?
    abstract val channelId: Long
    abstract val kakaoLinkMeta: KakaoLinkMeta?
    abstract val adultsOnly: Boolean

    /**
     * True when this object is a ClipLinkResult; isLiveData does the same check for
     * LiveLinkResult.
     */
    val isClipData: Boolean
        get() = this is ClipLinkResult

    val isLiveData: Boolean
        get() = this is LiveLinkResult

    val orientationType: VideoOrientationType
        get() {
            // A missing size falls back to LANDSCAPE; otherwise 1280 by 720 gives LANDSCAPE, while
            // equal sides such as 720 by 720 give PORTRAIT because the comparison is strict.
            if (movieSize == null) return VideoOrientationType.LANDSCAPE
            return if (movieSize!!.width > movieSize!!.height) VideoOrientationType.LANDSCAPE else VideoOrientationType.PORTRAIT
        }
}
