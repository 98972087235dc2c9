/*
 * Bundles two paginated LiveLink collections, operation and list, with a ThemeLive list; each is
 * nullable and defaults to empty. Builder fills its own empty instance through chained setters,
 * and build() copies the three fields into a new object.
 */
package com.kakao.playball.model.live

import com.kakao.playball.domain.model.Paginated
import com.kakao.playball.domain.model.home.ThemeLive

import kotlin.jvm.JvmStatic

data class HomeLiveFirstData(
        var operation: Paginated<LiveLink>? = Paginated.empty<LiveLink>(),
        var themeLives: List<ThemeLive>? = emptyList<ThemeLive>(),
        var list: Paginated<LiveLink>? = Paginated.empty<LiveLink>()
) {
    /**
     * Private, so outside code reaches it only through Builder.build(); it copies references, so
     * the new object shares the builder's Paginated and List objects.
     */
    private constructor(builder: Builder) : this(
            operation = builder.data.operation,
            themeLives = builder.data.themeLives,
            list = builder.data.list
    )

    companion object {
        @JvmStatic
        fun builder(): Builder {
            return Builder()
        }

        @JvmStatic
        fun empty(): HomeLiveFirstData {
            return HomeLiveFirstData()
        }
    }

    class Builder {
        /**
         * A setter that is never called leaves its field empty, and passing null stores null.
         */
        val data: HomeLiveFirstData = HomeLiveFirstData.empty()

        fun operation(operation: Paginated<LiveLink>?): Builder {
            data.operation = operation
            return this
        }

        fun themeLives(themeLives: List<ThemeLive>?): Builder {
            data.themeLives = themeLives
            return this
        }

        fun list(list: Paginated<LiveLink>?): Builder {
            data.list = list
            return this
        }

        fun build(): HomeLiveFirstData {
            return HomeLiveFirstData(this)
        }
    }
}
