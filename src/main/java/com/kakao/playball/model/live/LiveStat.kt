/*
 * Holds live-broadcast counters and a display title as nullable strings that default to empty. The
 * nested Builder changes its own empty LiveStat through chained setters. build() hands the builder
 * to the private constructor, which copies each field into a new instance, so later setter calls
 * do not alter a LiveStat already built.
 */
package com.kakao.playball.model.live

data class LiveStat(
        var ccuCount: String? = "",

        var displayTitle: String? = "",

        var reportCount: String? = "",

        var playCount: String? = "",

        var likeCount: String? = "",

        var donatedTotalCookieCount: String? = ""
) {
    /**
     * Reads the builder's working instance field by field; within this class only build() calls
     * it.
     */
    private constructor(builder: Builder) : this(
            ccuCount = builder.stat.ccuCount,
            displayTitle = builder.stat.displayTitle,
            reportCount = builder.stat.reportCount,
            playCount = builder.stat.playCount,
            likeCount = builder.stat.likeCount,
            donatedTotalCookieCount = builder.stat.donatedTotalCookieCount
    )

    companion object {
        @JvmStatic
        fun empty() = LiveStat()

        @JvmStatic
        fun builder() = Builder()
    }

    class Builder {
        /**
         * Setters write straight into this instance; passing null stores null, not the
         * empty-string default.
         */
        val stat = LiveStat.empty()
        fun ccuCount(ccuCount: String?): Builder {
            stat.ccuCount = ccuCount
            return this
        }

        fun displayTitle(displayTitle: String?): Builder {
            stat.displayTitle = displayTitle
            return this
        }

        fun reportCount(reportCount: String?): Builder {
            stat.reportCount = reportCount
            return this
        }

        fun playCount(playCount: String?): Builder {
            stat.playCount = playCount
            return this
        }

        fun likeCount(likeCount: String?): Builder {
            stat.likeCount = likeCount
            return this
        }

        fun donatedTotalCookieCount(donatedTotalCookieCount: String?): Builder {
            stat.donatedTotalCookieCount = donatedTotalCookieCount
            return this
        }

        /**
         * Each call returns a separate LiveStat.
         */
        fun build() = LiveStat(this)
    }
}
