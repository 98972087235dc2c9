/*
 * A result object that wraps an optional LiveLink and serves BaseResultData's accessors by reading
 * through liveLink and its nested Live. When any step is null, it falls back to a default: an
 * empty string, UNKNOWN, false, PlayerConstants.INVALID_ID or a 0 x 0 size. liveRaw holds raw
 * playback data and is read here only by hasVideoUrl. Builder sets only liveLink on an empty
 * result.
 */
package com.kakao.playball.domain.model.live

import com.squareup.moshi.JsonClass

import app.request.PlayerConstants
import app.util.ImageSize
import com.google.gson.annotations.SerializedName
import com.kakao.playball.model.BaseResultData
import com.kakao.playball.domain.model.PlayingInfo
import com.kakao.playball.domain.model.channel.Channel
import com.kakao.tv.player.model.enums.AgeType
import com.kakao.tv.player.model.KakaoLinkMeta

@JsonClass(generateAdapter = true)
data class LiveLinkResult (
        var canAutoPlayAtFeed: Boolean = false,
        var liveLink: LiveLink? = null,
        var password: String = "",
        @SerializedName("kakaoLink")
        override val kakaoLinkMeta: KakaoLinkMeta? = null
): BaseResultData() {
    /**
     * Copies three constructor fields, then sets liveRaw in the body because it is not a
     * constructor parameter.
     */
    private constructor(builder: Builder): this(
            canAutoPlayAtFeed = builder.result.canAutoPlayAtFeed,
            liveLink = builder.result.liveLink,
            password = builder.result.password
    ) {
        liveRaw = builder.result.liveRaw
    }

    // Not a constructor parameter: LiveLinkResultJsonAdapter has no slot for it (Gson fills it).
    @SerializedName("raw")
    var liveRaw: LiveRawData? = null

    override var uuid: String? = ""
    override var playingInfo: PlayingInfo? = null
    override var tid: String? = ""

    override val linkId: String
        get() = liveLink?.id ?: ""

    /**
     * UNKNOWN when liveLink, its live or that live's liveType is null.
     */
    val liveType: LiveType
        get() = liveLink?.live?.liveType ?: LiveType.UNKNOWN

    /**
     * The setter ignores any value that is not a LiveLink, null included, so liveLink cannot be
     * cleared through linkData.
     */
    override var linkData: Any?
        get() = liveLink
        set(value) {
            if (value is LiveLink) {
                this.liveLink = value
            }
        }

    override val title: String
        get() = liveLink?.displayTitle ?: ""

    override val thumbnail: String
        get() = liveLink?.live?.let {
            it.thumbnailUri
        } ?: ""

    override val channel: Channel?
        get() = liveLink?.channel

    /** Defaults to UNKNOWN when the live has no age limit */
    override val ageType: AgeType
        get() = liveLink?.live?.ageLimit ?: AgeType.UNKNOWN

    override val adultsOnly: Boolean
        get() = liveLink?.live?.adultsOnly ?: false

    override val startTime: String?
        get() = liveLink?.live?.startTime

    /** Size of the first live profile with a positive width, or 0 x 0 */
    override val movieSize: ImageSize
        get() = liveLink?.live?.let {
            // For profiles with widths 0 and 1280 (height 720), the first is skipped and the
            // result is 1280 x 720; both sides go through toInt.
            it.liveProfileList?.firstOrNull { it.width > 0 }?.let {
                ImageSize(it.width.toInt(), it.height.toInt())
            } ?: ImageSize(0, 0)
        } ?: ImageSize(0, 0)

    override val channelId: Long
        get() = liveLink?.live?.channelId ?: PlayerConstants.INVALID_ID

    /**
     * False when liveRaw, videoLocation or url is null, or when url is empty.
     */
    override val hasVideoUrl: Boolean
        get() = liveRaw?.videoLocation?.url?.isNotEmpty() ?: false

    companion object {
        @JvmStatic
        fun builder(): Builder {
            return Builder()
        }

        @JvmStatic
        fun empty(): LiveLinkResult {
            return LiveLinkResult()
        }
    }

    class Builder {

        /**
         * The working instance; build copies its fields, so values set here and not through a
         * setter also reach the result.
         */
        val result = LiveLinkResult.empty()

        fun liveLink(liveLink: LiveLink?): Builder {
            result.liveLink = liveLink
            return this
        }

        fun build(): LiveLinkResult {
            return LiveLinkResult(this)
        }
    }
}
