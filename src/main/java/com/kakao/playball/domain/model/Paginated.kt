/*
 * Holds one page of results (items, last item, total count and a hasMore flag) as a generic Moshi
 * JSON model, with a Builder for assembling it in code. Each setter mutates the Builder's empty
 * scratch instance and returns the Builder for chaining, and build() copies the four fields into a
 * new Paginated.
 */
package com.kakao.playball.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Paginated<T>(
    var hasMore: Boolean = false,
    var lastItem: T? = null,
    var list: List<T>? = emptyList(),
    var totalCount: Long = 0
) {

    /**
     * The list and lastItem references are shared with the scratch instance, not duplicated, so
     * mutating a list passed to list() shows through every Paginated built from it.
     */
    private constructor(builder: Builder<T>) : this(
        builder.paginated.hasMore,
        builder.paginated.lastItem,
        builder.paginated.list,
        builder.paginated.totalCount
    )

    class Builder<T> {
        val paginated: Paginated<T> = empty()

        fun build(): Paginated<T> {
            return Paginated(this)
        }

        fun list(list: List<T>): Builder<T> {
            paginated.list = list
            return this
        }

        fun totalCount(totalCount: Long): Builder<T> {
            paginated.totalCount = totalCount
            return this
        }

        fun hasMore(hasMore: Boolean): Builder<T> {
            paginated.hasMore = hasMore
            return this
        }

        fun lastItem(lastItem: T): Builder<T> {
            paginated.lastItem = lastItem
            return this
        }
    }

    companion object {
        @JvmStatic
        fun <T> builder(): Builder<T> {
            return Builder()
        }

        @JvmStatic
        fun <T> empty(): Paginated<T> {
            return Paginated()
        }
    }
}
