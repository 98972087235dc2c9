/*
 * Bundles the first page of home live data: a paginated operation list, theme groups and a
 * paginated main list, each nullable. The Builder sets fields on its own instance, and build()
 * copies them into a new one through the private constructor.
 */
package com.kakao.playball.domain.model.live

import com.kakao.playball.domain.model.Paginated
import com.kakao.playball.domain.model.home.ThemeLive

data class HomeLiveFirstData(
        var operation: Paginated<LiveLink>? = Paginated.empty(),
        var themeLives: List<ThemeLive>? = listOf(),
        var list: Paginated<LiveLink>? = Paginated.empty()
) {
    /**
     * Copies references only, so the Paginated and list objects are shared between the builder's
     * instance and each object it builds.
     */
    private constructor(builder: Builder) : this(
            builder.data.operation,
            builder.data.themeLives,
            builder.data.list
    )

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()

        @JvmStatic
        fun empty() : HomeLiveFirstData = HomeLiveFirstData()
    }

    class Builder {
        val data: HomeLiveFirstData = HomeLiveFirstData.empty()

        fun build() : HomeLiveFirstData = HomeLiveFirstData(this)

        fun list(list: Paginated<LiveLink>?): Builder {
            data.list = list
            return this
        }

        fun operation(operation: Paginated<LiveLink>?): Builder {
            data.operation = operation
            return this
        }

        fun themeLives(themeLives: List<ThemeLive>?): Builder {
            data.themeLives = themeLives
            return this
        }
    }
}
