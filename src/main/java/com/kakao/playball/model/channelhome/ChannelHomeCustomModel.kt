/*
 * Pairs a channel with its video links through a fluent builder, which fills an empty instance and
 * then copies its two references into a new object on build.
 */
package com.kakao.playball.model.channelhome

import com.kakao.playball.domain.model.channel.Channel
import com.kakao.playball.domain.model.channel.VideoLinks

data class ChannelHomeCustomModel(
    var channel: Channel? = null,
    var videoLinks: VideoLinks? = null
) {
    /**
     * Copies the builder's current references, so later builder calls don't alter an object
     * already built.
     */
    private constructor(builder: Builder) : this(builder.model.channel, builder.model.videoLinks)

    companion object {
        @JvmStatic fun builder() = Builder()
        @JvmStatic fun empty() = ChannelHomeCustomModel(null, null)
    }

    class Builder {
        val model: ChannelHomeCustomModel = ChannelHomeCustomModel.empty()

        fun channel(channel: Channel?): Builder {
            model.channel = channel
            return this
        }

        fun videoLinks(videoLinks: VideoLinks?): Builder {
            model.videoLinks = videoLinks
            return this
        }

        fun build(): ChannelHomeCustomModel {
            return ChannelHomeCustomModel(this)
        }
    }
}
