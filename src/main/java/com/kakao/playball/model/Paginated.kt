/*
 * Describes one page of results for any item type: whether more pages exist, the last item, the
 * page's list and an overall total count. The defaults are no more pages, a null last item, an
 * empty list and a count of zero. A fluent Builder fills a default instance, and build() copies
 * its four fields into a new Paginated.
 */
package com.kakao.playball.model

data class Paginated<T>(
                var hasMore: Boolean = false,
                var lastItem: T? = null,
                var list: List<T> = emptyList(),
                var totalCount: Long = 0L
) {
    /**
     * Passes the list reference through, so a mutable list given to list() is the same object the
     * built page holds.
     */
    constructor(builder: Paginated.Builder<T>): this(builder.paginated.hasMore, builder.paginated.lastItem, builder.paginated.list, builder.paginated.totalCount)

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

    /**
     * Setters return the builder so calls chain; unset fields keep the empty() defaults.
     */
    class Builder<T> {
        val paginated = Paginated.empty<T>()

        fun hasMore(hasMore: Boolean): Paginated.Builder<T> {
            paginated.hasMore = hasMore
            return this
        }

        fun lastItem(lastItem: T?): Paginated.Builder<T> {
            paginated.lastItem = lastItem
            return this
        }

        fun list(list: List<T>): Paginated.Builder<T> {
            paginated.list = list
            return this
        }

        fun totalCount(totalCount: Long): Paginated.Builder<T> {
            paginated.totalCount = totalCount
            return this
        }

        fun build(): Paginated<T> {
            return Paginated(this)
        }
    }
}
