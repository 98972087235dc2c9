/*
 * Bundles the first TV tab payload: paginated live links, theme clips and paginated real-time
 * recommended clips. A Builder fills a mutable empty instance through chained setters. Then
 * build() copies those fields into a new instance, so fields never set keep their empty defaults.
 */
package com.kakao.playball.model.home

import com.kakao.playball.domain.model.Paginated
import com.kakao.playball.domain.model.clip.ClipLink
import com.kakao.playball.domain.model.live.LiveLink

data class HomeTVTabFirstData(
        var liveLinkPaginated: Paginated<LiveLink>? = Paginated.empty(),
        var themes: List<ThemeClip>? = emptyList(),
        var realTimeRecommended: Paginated<ClipLink>? = Paginated.empty()
) {
    /**
     * Copies each field reference from the builder's data, so setter calls made after build()
     * don't change the returned instance.
     */
    private constructor(builder: Builder) : this(
            builder.data.liveLinkPaginated,
            builder.data.themes,
            builder.data.realTimeRecommended
    )

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()

        @JvmStatic
        fun empty(): HomeTVTabFirstData = HomeTVTabFirstData()
    }

    class Builder {
        val data: HomeTVTabFirstData = HomeTVTabFirstData.empty()

        fun build(): HomeTVTabFirstData {
            return HomeTVTabFirstData(this)
        }

        /**
         * Stores the argument as given, so passing null replaces the empty default with null
         * rather than leaving it unchanged.
         */
        fun liveLinkPaginated(liveLinkPaginated: Paginated<LiveLink>?) = apply {
            this.data.liveLinkPaginated = liveLinkPaginated
        }

        fun realTimeRecommended(realTimeRecommended: Paginated<ClipLink>?) = apply {
            this.data.realTimeRecommended = realTimeRecommended
        }

        fun themes(themes: List<ThemeClip>?) = apply {
            this.data.themes = themes
        }
    }
}
