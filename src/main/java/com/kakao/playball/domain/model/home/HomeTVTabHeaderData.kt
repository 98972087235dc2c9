/*
 * Carries the header data of a home TV tab: a plain live link list, one theme clip and a paginated
 * real-time recommended clip list. Its Builder works like the first-data builder. Setters assign
 * onto an empty instance, and build() copies those values into a new one.
 */
package com.kakao.playball.domain.model.home

import com.kakao.playball.domain.model.Paginated
import com.kakao.playball.domain.model.clip.ClipLink
import com.kakao.playball.domain.model.live.LiveLink

data class HomeTVTabHeaderData (
        var liveLinks: List<LiveLink>? = emptyList(),
        var theme: ThemeClip? = ThemeClip.empty(),
        var realTimeRecommended: Paginated<ClipLink>? = Paginated.empty()
) {
    /**
     * Copies the three builder fields. A null passed to a setter stays null here rather than
     * falling back to the default.
     */
    private constructor(builder: HomeTVTabHeaderData.Builder) : this(
            builder.data.liveLinks,
            builder.data.theme,
            builder.data.realTimeRecommended
    )

    companion object {
        @JvmStatic
        fun builder(): Builder {
            return Builder()
        }

        @JvmStatic
        fun empty(): HomeTVTabHeaderData {
            return HomeTVTabHeaderData()
        }
    }

    class Builder {
        /**
         * Begins as empty(), so an unset field keeps its empty default.
         */
        val data = empty()

        fun liveLinks(liveLinks: List<LiveLink>?): Builder {
            data.liveLinks = liveLinks
            return this
        }

        fun theme(theme: ThemeClip?): Builder {
            data.theme = theme
            return this
        }

        fun realTimeRecommended(realTimeRecommended: Paginated<ClipLink>?): HomeTVTabHeaderData.Builder {
            data.realTimeRecommended = realTimeRecommended
            return this
        }

        fun build(): HomeTVTabHeaderData {
            return HomeTVTabHeaderData(this)
        }
    }
}
