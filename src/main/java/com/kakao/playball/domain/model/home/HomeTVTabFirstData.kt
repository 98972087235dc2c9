/*
 * Carries the first data of a home TV tab: a paginated live link list, theme clips and a paginated
 * real-time recommended clip list. The Builder fills one mutable empty instance through chained
 * setters. build() then copies the three fields into a new instance through the private
 * constructor.
 */
package com.kakao.playball.domain.model.home

import com.kakao.playball.domain.model.Paginated
import com.kakao.playball.domain.model.clip.ClipLink
import com.kakao.playball.domain.model.live.LiveLink

data class HomeTVTabFirstData (
        var liveLinkPaginated: Paginated<LiveLink>? = Paginated.empty(),
        var themes: List<ThemeClip>? = listOf(),
        var realTimeRecommended: Paginated<ClipLink>? = Paginated.empty()
) {
    /**
     * Copies the builder's fields, so later setter calls on that builder do not reassign fields of
     * an instance already built.
     */
    private constructor(builder: HomeTVTabFirstData.Builder) : this(
            builder.data.liveLinkPaginated,
            builder.data.themes,
            builder.data.realTimeRecommended
    )

    companion object {
        @JvmStatic
        fun builder(): Builder {
            return Builder()
        }

        @JvmStatic
        fun empty(): HomeTVTabFirstData {
            return HomeTVTabFirstData()
        }
    }

    class Builder {
        /**
         * Starts from empty(), so any field that is never set keeps its default instead of being
         * null.
         */
        val data = empty()

        fun liveLinkPaginated(liveLinkPaginated: Paginated<LiveLink>?): HomeTVTabFirstData.Builder {
            data.liveLinkPaginated = liveLinkPaginated
            return this
        }

        fun themes(themes: List<ThemeClip>?): HomeTVTabFirstData.Builder {
            data.themes = themes
            return this
        }

        fun realTimeRecommended(realTimeRecommended: Paginated<ClipLink>?): HomeTVTabFirstData.Builder {
            data.realTimeRecommended = realTimeRecommended
            return this
        }

        fun build(): HomeTVTabFirstData {
            return HomeTVTabFirstData(this)
        }
    }
}
