/*
 * Holds a donation payload parsed from JSON by Moshi: regular items, special items and optional
 * cookie info, each defaulted so a missing key gives an empty list or null.
 */
package com.kakao.playball.domain.model.donation

import com.kakao.playball.domain.model.cookie.MyCookieInfo
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Donation(
        val items: List<NormalItem> = emptyList(),
        val specialItems: List<SpacialItem> = emptyList(),
        val usableCookieInfo: MyCookieInfo? = null
) {
    companion object {
        /**
         * Both item kinds share these fields, so code can read count, message rules and display
         * time from either list.
         */
        interface Item {
            val itemCount: Int
            val placeholder: String
            val messageColor: String
            val messageLength: Int
            val exposureSecond: Int
        }

        /**
         * The var flags can change after parsing, and as constructor properties they change equals
         * and hashCode.
         */
        data class NormalItem(
                override val itemCount: Int = 0,
                val itemImage: String = "",
                override val placeholder: String = "",
                override val messageColor: String = "#929292",
                override val messageLength: Int = 0,
                override val exposureSecond: Int = 0,
                val isDefault: Boolean = false,
                var selected: Boolean = false,
                var skipRange: Boolean = false
        ): Item

        /**
         * Like a regular item but with no image and no default, selection or range flags.
         */
        data class SpacialItem(
                override val itemCount: Int = 0,
                override val placeholder: String = "",
                override val messageColor: String = "#929292",
                override val messageLength: Int = 0,
                override val exposureSecond: Int = 0
        ): Item
    }
}
