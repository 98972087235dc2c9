/*
 * Holds one clip's link and raw playback data and answers the shared result queries from
 * `BaseResultData` by reading through `clipLink`, falling back to `Constants.INVALID_ID`, empty
 * strings, `AgeType.UNKNOWN` or zero sizes when parts are missing. The builder fills an empty
 * instance, and `build()` turns it into a separate instance.
 */
package com.kakao.playball.model.clip

import com.google.gson.annotations.SerializedName
import com.kakao.playball.common.Constants
import com.kakao.tv.player.model.enums.AgeType
import com.kakao.playball.model.BaseResultData
import com.kakao.playball.domain.model.PlayingInfo
import com.kakao.playball.domain.model.channel.Channel
import com.kakao.playball.utils.Size

import kotlin.jvm.JvmStatic

data class ClipLinkResult(
        var canAutoPlayAtFeed: Boolean = false,
        @SerializedName("raw") var clipRawData: ClipRawData? = null,
        var clipLink: ClipLink? = null,
        var restorePosition: Long = 0L,
        var isPlaybackComplete: Boolean = false,
        override var playingInfo: PlayingInfo? = null,
        override var uuid: String? = "",
        override var tid: String? = "",
        override var startTime: String?=""
) : BaseResultData() {

    /**
     * Passes every field of the builder's instance into the primary constructor, so the built
     * object is a different instance from the builder's but refers to the same field objects.
     */
    private constructor(builder: Builder) : this(builder.result.canAutoPlayAtFeed, builder.result.clipRawData, builder.result.clipLink,
            builder.result.restorePosition, builder.result.isPlaybackComplete, builder.result.playingInfo, builder.result.uuid,
            builder.result.tid, builder.result.startTime)

    override fun getChannelId(): Long {
        return clipLink?.channel?.id ?: Constants.INVALID_ID
    }

    /**
     * True only when a URL is present and non-empty; a missing raw data, location or URL all give
     * false.
     */
    override val hasVideoUrl: Boolean
        get() = clipRawData?.videoLocation?.url?.isNotEmpty() ?: false

    override fun getLinkId(): String {
        return clipLink?.id ?: ""
    }

    override fun getLinkData(): Any? {
        return clipLink
    }

    /**
     * Any value that is not a `ClipLink`, null included, is ignored and the current link stays.
     */
    override fun setLinkData(linkData: Any?) {
        if (linkData is ClipLink) {
            clipLink = linkData
        }
    }

    override val channel: Channel?
        get() = clipLink?.channel

    /**
     * Never yields null despite the nullable type, because a missing clip or age limit falls back
     * to `UNKNOWN`.
     */
    override val ageType: AgeType?
        get() = clipLink?.clip?.ageLimit ?: AgeType.UNKNOWN

    override fun getThumbnail(): String {
        return clipLink?.clip?.thumbnailUrl ?: ""
    }

    override fun getTitle(): String {
        return clipLink?.displayTitle ?: ""
    }

    /**
     * Reads only the first video output; a missing or empty list or a missing dimension gives 0,
     * so width 1280 with no height gives Size(1280, 0).
     */
    override fun getMovieSize(): Size {
        val videoOutputWidth = clipLink?.clip?.videoOutputList?.firstOrNull()?.width?.toInt() ?: 0
        val videoOutputHeight = clipLink?.clip?.videoOutputList?.firstOrNull()?.height?.toInt() ?: 0
        return Size(videoOutputWidth, videoOutputHeight)
    }

    companion object {
        @JvmStatic
        fun empty(): ClipLinkResult = ClipLinkResult()

        @JvmStatic
        fun builder(): Builder = Builder()
    }

    class Builder {
        /**
         * Setters change this instance in place until `build()` is called.
         */
        val result: ClipLinkResult = ClipLinkResult.empty()

        fun clipLink(clipLink: ClipLink?): Builder {
            result.clipLink = clipLink
            return this
        }

        fun build(): ClipLinkResult {
            return ClipLinkResult(this)
        }
    }
}
