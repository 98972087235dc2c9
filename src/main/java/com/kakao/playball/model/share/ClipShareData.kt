/*
 * Describes a clip for sharing by filling the share fields that ShareData declares. Values come
 * either straight from the primary constructor or from a Builder, whose setters write into a
 * mutable ClipShareData the builder owns; build() then copies those fields into a fresh instance
 * through the private constructor.
 */
package com.kakao.playball.model.share

import com.kakao.playball.domain.model.VideoOrientationType

data class ClipShareData(
        override var title: String? = "",
        override var thumbUrl: String? = "",
        override var url: String? = "",
        override var channelProfileImageUrl: String? = "",
        override var channelId: String? = "",
        override var channelName: String? = "",
        override var duration: Int = 0,
        override var playCount: Long = 0,
        override var linkId: String? = "",
        override var orientationType: VideoOrientationType? = VideoOrientationType.UNKNOWN
) : ShareData() {
    companion object {
        @JvmStatic
        fun builder() = Builder()

        @JvmStatic
        fun empty() = ClipShareData()
    }

    /**
     * Copies every field of the builder's working object in declaration order, so later setter
     * calls on the same Builder never change an instance already built.
     */
    private constructor(builder: Builder) : this(
            builder.data.title,
            builder.data.thumbUrl,
            builder.data.url,
            builder.data.channelProfileImageUrl,
            builder.data.channelId,
            builder.data.channelName,
            builder.data.duration,
            builder.data.playCount,
            builder.data.linkId,
            builder.data.orientationType
    )

    class Builder {
        // Starts from empty(), so any field never set keeps its default: empty strings, zero
        // duration and play count, UNKNOWN orientation.
        val data: ClipShareData = ClipShareData.empty()

        // Each setter returns this Builder through apply for chaining.
        fun title(title: String?) = apply { this.data.title = title }
        fun thumbUrl(thumbUrl: String?) = apply { this.data.thumbUrl = thumbUrl }
        fun url(url: String?) = apply { this.data.url = url }
        fun channelProfileImageUrl(channelProfileImageUrl: String?) = apply { this.data.channelProfileImageUrl = channelProfileImageUrl }
        fun channelId(channelId: String?) = apply { this.data.channelId = channelId }
        fun channelName(channelName: String?) = apply { this.data.channelName = channelName }
        fun duration(duration: Int) = apply { this.data.duration = duration }
        fun playCount(playCount: Long) = apply { this.data.playCount = playCount }
        fun linkId(linkId: String?) = apply { this.data.linkId = linkId }
        fun orientationType(orientationType: VideoOrientationType?) = apply { this.data.orientationType = orientationType }

        // Can be called repeatedly: title("a").build() then title("b").build() yields two
        // instances titled a and b.
        fun build() = ClipShareData(this)
    }
}
