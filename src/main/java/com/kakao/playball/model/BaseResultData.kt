package com.kakao.playball.model

import com.kakao.playball.model.channel.Channel
import com.kakao.playball.model.clip.ClipLinkResult
import com.kakao.playball.model.live.LiveLinkResult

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
    abstract val movieSize: com.kakao.playball.utils.Size?
    abstract val startTime: String?
    abstract val ageType: AgeType?
    abstract val channelId: Long

    val isClipData: Boolean
        get() = this is ClipLinkResult

    val isLiveData: Boolean
        get() = this is LiveLinkResult

    /**
     * Null movieSize counts as LANDSCAPE. Only a strictly wider frame is LANDSCAPE, so 1920x1080
     * is LANDSCAPE while 1080x1080 and 1080x1920 are PORTRAIT.
     */
    val orientationType: VideoOrientationType
        get() {
            if (movieSize == null) return VideoOrientationType.LANDSCAPE
            // movieSize is abstract and cannot be smart-cast, so each !! reads the getter again.
            return if (movieSize!!.width > movieSize!!.height) VideoOrientationType.LANDSCAPE else VideoOrientationType.PORTRAIT
        }
}
