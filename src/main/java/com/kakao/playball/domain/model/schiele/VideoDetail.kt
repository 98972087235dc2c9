/*
 * Describes a video detail response that Moshi decodes with generated adapters, holding the
 * video's metadata, its channel, optional ad, message and login sections, and related links.
 * Nested classes mirror nested JSON objects. The video, channel and _links fields are non-null
 * without defaults, so a response missing them fails to decode, while absent nullable fields
 * become null.
 */
package com.kakao.playball.domain.model.schiele

import com.squareup.moshi.Json as JsonName
import com.kakao.playball.domain.model.channel.Favorite
import com.kakao.playball.domain.model.home.ChannelAlarm
import com.kakao.tv.player.model.VideoMeta
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoDetail(
        val viewType: ViewType?,
        val video: VideoMeta,
        val channel: Channel,
        val advertisement: AdInfo?,
        val message: Message?,
        val loginInfo: LoginInfo?,
        val _links: Links
) {
    enum class ViewType {
        CLIP_DETAIL, LIVE_DETAIL
    }

    /**
     * Returns false for LIVE_DETAIL and also when viewType is null.
     */
    fun isClip(): Boolean {
        return viewType == ViewType.CLIP_DETAIL
    }

    /**
     * Only channelAlarm is a var, so it can be reassigned after decoding without copying the whole
     * Channel.
     */
    @JsonClass(generateAdapter = true)
    data class Channel(
            val channelId: String?,
            var channelAlarm: ChannelAlarm?,
            val channelColor: String?,
            val linkUrl: String?,
            val profileImageUrl: String?,
            val title: String?,
            val favorite: Favorite?
    )

    @JsonClass(generateAdapter = true)
    data class AdInfo(
            val adUnitID: String?,
            val isVisible: Boolean?,
            val adChannel: String?,
            val adCp: String?
    )

    @JsonClass(generateAdapter = true)
    data class LoginInfo(
            val isLogin: Boolean?,
            val isTalkUser: Boolean?
    )

    @JsonClass(generateAdapter = true)
    data class Message(
            @JsonName(name = "comment.placeholder") val commentPlaceHolder: String?,
            @JsonName(name = "alarm.notice") val alarmNotice: String?
    )

    @JsonClass(generateAdapter = true)
    data class Links(
            val mainPlaylist: String?,
            val videoRecommend: String?,
            val subPlaylist: String?
    )
}
