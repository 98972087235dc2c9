/*
 * Serializable holder pairing a channel with its video links, both nullable and mutable. Builder
 * edits an empty instance in place, and build() passes those two references to a new instance
 * through the private constructor. Later builder calls therefore leave an already built model
 * unchanged, though the Channel and VideoLinks objects themselves are shared.
 */
package com.kakao.playball.domain.model.channelhome

import com.squareup.moshi.JsonClass

import com.kakao.playball.domain.model.channel.Channel
import com.kakao.playball.domain.model.channel.VideoLinks

@JsonClass(generateAdapter = true)
data class ChannelHomeCustomModel(
    var channel: Channel? = null,
    var videoLinks: VideoLinks? = null
) {
    private constructor(builder: Builder) : this(builder.model.channel, builder.model.videoLinks)

    class Builder {
        val model: ChannelHomeCustomModel = ChannelHomeCustomModel.empty()

        fun channel(channel: Channel?): Builder {
            model.channel = channel
            return this
        }

        fun videoLinks(links: VideoLinks?): Builder {
            model.videoLinks = links
            return this
        }

        fun build(): ChannelHomeCustomModel {
            return ChannelHomeCustomModel(this)
        }
    }

    companion object {
        @JvmStatic
        fun empty(): ChannelHomeCustomModel {
            return ChannelHomeCustomModel()
        }

        @JvmStatic
        fun builder(): Builder {
            return Builder()
        }
    }
}
