/*
 * Groups the donation choices: a list of normal items, a list of special items, and the user's
 * usable cookie info. Every field has a default, so Donation() gives empty lists and null info.
 * Both item kinds implement Item, so shared code can read count, placeholder, colour, message
 * length and exposure seconds from either kind.
 */
package com.kakao.playball.model.donation

import com.kakao.playball.domain.model.cookie.MyCookieInfo

data class Donation(
        val items: List<NormalItem> = emptyList(),
        val specialItems: List<SpacialItem> = emptyList(),
        val usableCookieInfo: MyCookieInfo? = null) {

    companion object {
        interface Item {
            val itemCount: Int
            val placeholder: String
            val messageColor: String
            val messageLength: Int
            val exposureSecond: Int
        }

        /**
         * Adds an image, an isDefault flag and the mutable selected and skipRange flags. Because
         * these are vars inside a data class, changing them also changes equality and hashCode.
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
                var skipRange: Boolean = false) : Item

        /**
         * Has only the shared Item fields, and its messageColor default is the same hex colour
         * string as NormalItem's.
         */
        data class SpacialItem(
                override val itemCount: Int = 0,
                override val placeholder: String = "",
                override val messageColor: String = "#929292",
                override val messageLength: Int = 0,
                override val exposureSecond: Int = 0
        ) : Item
    }
}
