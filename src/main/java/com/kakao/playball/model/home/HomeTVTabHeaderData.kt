/*
 * Bundles the TV tab header payload: a plain list of live links, one theme clip and paginated
 * real-time recommended clips. Its Builder chains setters on a mutable empty instance until
 * build() copies the fields into a new one.
 */
package com.kakao.playball.model.home

import com.kakao.playball.domain.model.Paginated
import com.kakao.playball.domain.model.clip.ClipLink
import com.kakao.playball.domain.model.live.LiveLink

data class HomeTVTabHeaderData(
        var liveLinks: List<LiveLink>? = emptyList(),
        var theme: ThemeClip? = ThemeClip.empty(),
        var realTimeRecommended: Paginated<ClipLink>? = Paginated.empty()
) {
    private constructor(builder: Builder) : this(
            builder.data.liveLinks,
            builder.data.theme,
            builder.data.realTimeRecommended)

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()

        @JvmStatic
        fun empty(): HomeTVTabHeaderData = HomeTVTabHeaderData()
    }

    class Builder {
        /**
         * Starts from empty(), so build() with no setters yields an empty list, ThemeClip.empty()
         * and Paginated.empty().
         */
        val data: HomeTVTabHeaderData = HomeTVTabHeaderData.empty()

        fun build(): HomeTVTabHeaderData {
            return HomeTVTabHeaderData(this)
        }

        fun liveLinks(liveLinks: List<LiveLink>?) = apply {
            this.data.liveLinks = liveLinks
        }

        fun realTimeRecommended(realTimeRecommended: Paginated<ClipLink>?) = apply {
            this.data.realTimeRecommended = realTimeRecommended
        }

        /**
         * Each setter returns this builder via apply, so calls can come in any order before
         * build().
         */
        fun theme(theme: ThemeClip?) = apply {
            this.data.theme = theme
        }
    }
}
