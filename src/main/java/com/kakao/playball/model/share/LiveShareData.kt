/*
 * Holds the details needed to share a live stream and lets callers assemble them step by step.
 * Builder owns one mutable LiveShareData started from empty(). Each setter writes one field on it
 * and returns the same Builder for chaining, and build() copies that state into a new instance
 * through the private constructor. Builder state persists after build(), so building twice yields
 * equal but separate objects.
 */
package com.kakao.playball.model.share

import com.kakao.playball.domain.model.VideoOrientationType

/**
 * Each field defaults to an empty string, zero or UNKNOWN, but is nullable where typed so. A null
 * passed in replaces the default rather than restoring it.
 */
data class LiveShareData(
        override var linkId: String? = "",

        override var title: String? = "",

        override var thumbUrl: String? = "",

        override var url: String? = "",

        override var channelProfileImageUrl: String? = "",

        override var channelId: String? = "",

        override var channelName: String? = "",

        override var duration: Int = 0,

        override var playCount: Long = 0,

        override var orientationType: VideoOrientationType? = VideoOrientationType.UNKNOWN

) : ShareData() {

    /**
     * Copies field by field into a new object, so later setter calls on the Builder do not alter
     * an instance already returned by build().
     */
    private constructor(builder: Builder) : this(
            builder.data.linkId,
            builder.data.title,
            builder.data.thumbUrl,
            builder.data.url,
            builder.data.channelProfileImageUrl,
            builder.data.channelId,
            builder.data.channelName,
            builder.data.duration,
            builder.data.playCount,
            builder.data.orientationType
    )

    class Builder {
        // This is a public val, so callers can also change fields directly on it before calling
        // build().
        val data = LiveShareData.empty()

        fun build(): LiveShareData = LiveShareData(this)

        fun channelId(channelId: String?): Builder {
            data.channelId = channelId
            return this
        }

        fun channelName(channelName: String?): Builder {
            data.channelName = channelName
            return this
        }

        fun channelProfileImageUrl(channelProfileImageUrl: String?): Builder {
            data.channelProfileImageUrl = channelProfileImageUrl
            return this
        }

        fun duration(duration: Int): Builder {
            data.duration = duration
            return this
        }

        fun linkId(linkId: String?): Builder {
            data.linkId = linkId
            return this
        }

        fun orientationType(orientationType: VideoOrientationType?): Builder {
            data.orientationType = orientationType
            return this
        }

        fun playCount(playCount: Long): Builder {
            data.playCount = playCount
            return this
        }

        fun thumbUrl(thumbUrl: String?): Builder {
            data.thumbUrl = thumbUrl
            return this
        }

        fun title(title: String?): Builder {
            data.title = title
            return this
        }

        fun url(url: String?): Builder {
            data.url = url
            return this
        }
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()

        @JvmStatic
        fun empty(): LiveShareData = LiveShareData()
    }
}
