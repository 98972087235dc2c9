/*
 * Holds a clip link response for the player. Playback flags, the rating and tracking strings are
 * stored as constructor properties. Most other exposed properties are worked out on each read from
 * clipLink and from clipRawData, which is assigned separately. Missing data falls back to false,
 * empty strings, an unknown age type, an invalid channel id or a zero size instead of null.
 * Instances come from the constructor, empty(), or a Builder that fills in a default instance and
 * copies it through a private constructor.
 */
package com.kakao.playball.domain.model.clip

import com.squareup.moshi.JsonClass

import app.request.PlayerConstants
import app.util.ImageSize
import com.google.gson.annotations.SerializedName
import com.kakao.playball.model.BaseResultData
import com.kakao.playball.domain.model.PlayingInfo
import com.kakao.playball.domain.model.channel.Channel
import com.kakao.tv.player.model.enums.AgeType
import com.kakao.tv.player.model.KakaoLinkMeta
import com.kakao.tv.player.model.rating.RatingValue

@JsonClass(generateAdapter = true)
data class ClipLinkResult(
    var canAutoPlayAtFeed: Boolean = false,
    var clipLink: ClipLink? = null,
    var restorePosition: Long = 0L,
    var isPlaybackComplete: Boolean = false,
    val ratingValue: RatingValue? = null,
    override var playingInfo: PlayingInfo? = null,
    override var uuid: String? = "",
    override var tid: String? = "",
    override var startTime: String? = "",
    @field:SerializedName("kakaoLink") override val kakaoLinkMeta: KakaoLinkMeta? = null
) : BaseResultData() {
    // Not a constructor parameter: ClipLinkResultJsonAdapter has no slot for it (Gson fills it).
    @field:SerializedName("raw") var clipRawData: ClipRawData? = null

    /**
     * True only when the raw data has a video URL that is neither null nor empty; a blank URL
     * still counts as present.
     */
    override val hasVideoUrl: Boolean
        get() = clipRawData?.videoLocation?.url.isNullOrEmpty().not()

    val hasPurchaseData: Boolean
        get() = clipRawData?.let { it.hasPurchaseData } ?: false

    /**
     * A blank intro counts as no intro, which is stricter than hasVideoUrl, where only an empty
     * string is rejected.
     */
    val hasIntro: Boolean
        get() = clipRawData?.intro.isNullOrBlank().not()

    override val adultsOnly: Boolean
        get() = clipLink?.clip?.adultsOnly ?: false

    override val ageType: AgeType
        get() = clipLink?.clip?.ageLimit ?: AgeType.UNKNOWN

    override val channel: Channel?
        get() = clipLink?.channel

    /**
     * A missing link or channel yields PlayerConstants.INVALID_ID widened to Long rather than
     * null.
     */
    override val channelId: Long
        get() = clipLink?.channel?.id ?: PlayerConstants.INVALID_ID.toLong()

    override val linkId: String
        get() = clipLink?.id.orEmpty()

    // Size of the first video output that reports a width; 0 x 0 when none does.
    override val movieSize: ImageSize
        get() {
            val clip = clipLink?.clip
            // For outputs 0 x 0 then 1280 x 720, the first is skipped and the size is 1280 x 720;
            // height is not checked when choosing.
            val videoOutput = clip?.videoOutputList?.firstOrNull { it.width > 0L }
            return ImageSize(
                videoOutput?.width?.toInt() ?: 0,
                videoOutput?.height?.toInt() ?: 0
            )
        }

    override val thumbnail: String
        get() = clipLink?.clip?.thumbnailUrl?.orEmpty() ?: ""

    override val title: String
        get() = clipLink?.displayTitle.orEmpty()

    override var linkData: Any?
        get() = clipLink
        set(value) {
            // Any value that is not a ClipLink, null included, is ignored, so clipLink cannot be
            // cleared through linkData.
            if (value is ClipLink) {
                clipLink = value
            }
        }

    companion object {
        @JvmStatic
        fun empty(): ClipLinkResult {
            return ClipLinkResult()
        }

        @JvmStatic
        fun builder(): Builder {
            return Builder()
        }
    }

    /**
     * Copies builder.result field by field into a new instance; kakaoLinkMeta is not passed and
     * keeps its default, and clipRawData is set in the body because it is not a constructor
     * parameter.
     */
    private constructor(builder: Builder) : this(
        builder.result.canAutoPlayAtFeed,
        builder.result.clipLink,
        builder.result.restorePosition,
        builder.result.isPlaybackComplete,
        builder.result.ratingValue,
        builder.result.playingInfo,
        builder.result.uuid,
        builder.result.tid,
        builder.result.startTime
    ) {
        clipRawData = builder.result.clipRawData
    }

    class Builder {
        /**
         * Each build() copies this instance's current values, so later setter calls do not change
         * results already built, though the ClipLink object itself is shared by reference.
         */
        val result = empty()

        fun build(): ClipLinkResult {
            return ClipLinkResult(this)
        }

        fun clipLink(clipLink: ClipLink?): Builder {
            result.clipLink = clipLink
            return this
        }
    }
}
