/*
 * Holds live stream statistics as nullable strings, either parsed from JSON or assembled with a
 * fluent Builder whose build() copies its fields into a new instance, so setter calls after
 * build() leave earlier results unchanged.
 */
package com.kakao.playball.domain.model.live

import com.squareup.moshi.JsonClass

/**
 * Moshi generates the JSON adapter; absent keys keep the empty-string defaults, while an explicit
 * JSON null stores null.
 */
@JsonClass(generateAdapter = true)
data class LiveStat(
        var ccuCount: String? = "",
        var displayTitle: String? = "",
        var reportCount: String? = "",
        var playCount: String? = "",
        var likeCount: String? = "",
        var donatedTotalCookieCount: String? = "") {

    companion object {
        @JvmStatic
        fun builder(): Builder {
            return Builder()
        }

        @JvmStatic
        fun empty(): LiveStat {
            return LiveStat()
        }
    }

    class Builder {
        /**
         * The setters write into this instance, which starts with every field empty; passing null
         * stores null instead of restoring the empty default.
         */
        val stat: LiveStat = LiveStat.empty()

        fun ccuCount(value: String?): Builder {
            stat.ccuCount = value
            return this
        }

        fun displayTitle(value: String?): Builder {
            stat.displayTitle = value
            return this
        }

        fun reportCount(value: String?): Builder {
            stat.reportCount = value
            return this
        }

        fun playCount(value: String?): Builder {
            stat.playCount = value
            return this
        }

        fun likeCount(value: String?): Builder {
            stat.likeCount = value
            return this
        }

        fun donatedTotalCookieCount(value: String?): Builder {
            stat.donatedTotalCookieCount = value
            return this
        }

        fun build(): LiveStat {
            return LiveStat(this)
        }
    }

    /**
     * Passes the builder's six fields, in declaration order, to the primary constructor.
     */
    private constructor(builder: Builder) : this(
            builder.stat.ccuCount,
            builder.stat.displayTitle,
            builder.stat.reportCount,
            builder.stat.playCount,
            builder.stat.likeCount,
            builder.stat.donatedTotalCookieCount
    )
}
