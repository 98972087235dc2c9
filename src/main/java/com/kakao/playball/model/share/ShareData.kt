/*
 * Defines the read-only fields that every share payload exposes, and lets callers test which
 * concrete subclass an instance is without casting.
 */
package com.kakao.playball.model.share

import com.kakao.playball.domain.model.VideoOrientationType

abstract class ShareData {
    /**
     * Subclasses may override these vals with vars, as LiveShareData does.
     */
    abstract val linkId: String?
    abstract val title: String?
    abstract val thumbUrl: String?
    abstract val url: String?
    abstract val channelProfileImageUrl: String?
    abstract val channelId: String?
    abstract val channelName: String?
    abstract val duration: Int
    abstract val playCount: Long
    abstract val orientationType: VideoOrientationType?

    val isClipShareData: Boolean
        get() = this is ClipShareData

    val isLiveShareData: Boolean
        get() = this is LiveShareData
}
