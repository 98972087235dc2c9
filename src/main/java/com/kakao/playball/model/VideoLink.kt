/*
 * Bundles an optional clip link and live link with two flags for which kind is present. The
 * Builder changes its own empty VideoLink through chained setters. build() then copies the four
 * fields into a new instance, so later setter calls leave results that were already built
 * unchanged.
 */
package com.kakao.playball.model

import com.kakao.playball.domain.model.clip.ClipLink
import com.kakao.playball.domain.model.live.LiveLink

data class VideoLink(
    var clipLink: ClipLink? = null,
    var liveLink: LiveLink? = null,
    var hasLiveLink: Boolean = false,
    var hasClipLink: Boolean = false) {

    constructor(builder: Builder) : this(
        builder.link.clipLink,
        builder.link.liveLink,
        builder.link.hasLiveLink,
        builder.link.hasClipLink)

    companion object {
        @JvmStatic
        fun empty(): VideoLink = VideoLink()
        @JvmStatic
        fun builder(): Builder = Builder()
    }

    class Builder {
        val link: VideoLink = VideoLink.empty()

        fun clipLink(clipLink: ClipLink?): Builder {
            link.clipLink = clipLink
            return this
        }

        fun liveLink(liveLink: LiveLink?): Builder {
            link.liveLink = liveLink
            return this
        }

        /**
         * Each flag is set on its own, and nothing here derives it from whether clipLink or
         * liveLink is null.
         */
        fun hasLiveLink(hasLiveLink: Boolean): Builder {
            link.hasLiveLink = hasLiveLink
            return this
        }

        fun hasClipLink(hasClipLink: Boolean): Builder {
            link.hasClipLink = hasClipLink
            return this
        }

        fun build(): VideoLink = VideoLink(this)
    }
}
