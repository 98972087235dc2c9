/*
 * Wraps one live link result and exposes it through BaseResultData's shared properties, each
 * computed on read from liveLink or liveRaw with a fallback whenever a step in the chain is null.
 * The nested Builder fills an empty instance, and build copies its four fields into a new object
 * through the private constructor. linkData is the generic entry point into liveLink. Besides the
 * four constructor fields, playingInfo, uuid and tid are the only stored properties.
 */
package com.kakao.playball.model.live

import com.google.gson.annotations.SerializedName
import com.kakao.playball.common.Constants
import com.kakao.tv.player.model.enums.AgeType
import com.kakao.playball.model.BaseResultData
import com.kakao.playball.domain.model.PlayingInfo
import com.kakao.playball.model.VideoLocation
import com.kakao.playball.domain.model.channel.Channel
import com.kakao.playball.utils.Size

data class LiveLinkResult(
        var canAutoPlayAtFeed: Boolean = false,
        @SerializedName("raw") var liveRaw: LiveRawData? = null,
        var liveLink: LiveLink? = null,
        var password: String = ""
) : BaseResultData() {

    class Builder {
        /**
         * The builder starts from empty() and can only set liveLink, so the built result always
         * has canAutoPlayAtFeed false, liveRaw null and an empty password.
         */
        val result: LiveLinkResult = LiveLinkResult.empty()

        fun liveLink(liveLink: LiveLink?): Builder {
            result.liveLink = liveLink
            return this
        }

        fun build(): LiveLinkResult = LiveLinkResult(this)
    }

    /**
     * Copies the builder's field values instead of reusing builder.result, so reassigning a field
     * through the builder later does not change a result that was already built.
     */
    private constructor(builder: Builder) : this(
            builder.result.canAutoPlayAtFeed,
            builder.result.liveRaw,
            builder.result.liveLink,
            builder.result.password
    )

    override val ageType: AgeType?
        get() = liveLink?.live?.ageLimit ?: AgeType.UNKNOWN

    override val channel: Channel?
        get() = liveLink?.channel

    /**
     * A missing link, live or channelId gives Constants.INVALID_ID rather than null.
     */
    override val channelId: Long
        get() = liveLink?.live?.channelId ?: Constants.INVALID_ID

    /**
     * Elvis binds tighter than the comparison, so this reads as (length ?: 0) > 0, and a null url
     * gives false just like an empty one.
     */
    override val hasVideoUrl: Boolean
        get() = liveRaw?.videoLocation?.url?.length ?: 0 > 0

    override var linkData: Any?
        get() = liveLink
        set(value) {
            // Values of any other type are ignored
            if (value is LiveLink) liveLink = value
        }

    override val linkId: String
        get() = liveLink?.id ?: ""

    val liveType: LiveType?
        get() = liveLink?.live?.liveType ?: LiveType.UNKNOWN

    /**
     * The size comes from the first live profile; a null or empty list, profile or dimension gives 0 for
     * that side.
     */
    override val movieSize: Size
        get() = Size(
                liveLink?.live?.liveProfileList?.firstOrNull()?.width?.toInt() ?: 0,
                liveLink?.live?.liveProfileList?.firstOrNull()?.height?.toInt() ?: 0
        )

    override var playingInfo: PlayingInfo? = null

    override val startTime: String?
        get() = liveLink?.live?.startTime

    override val thumbnail: String
        get() = liveLink?.live?.thumbnailUri ?: ""

    override var uuid: String? = ""

    override var tid: String? = ""

    override val title: String
        get() = liveLink?.displayTitle ?: ""

    companion object {
        @JvmStatic
        fun builder(): LiveLinkResult.Builder = LiveLinkResult.Builder()

        @JvmStatic
        fun empty(): LiveLinkResult = LiveLinkResult()
    }
}
