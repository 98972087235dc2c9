/*
 * Holds an advertisement slot decoded by its generated Moshi adapter; the JSON "_links" member
 * maps to links, which defaults to null.
 */
package com.kakao.playball.domain.model.home

import com.squareup.moshi.Json as JsonName
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdvertisementSlot(
    override val slotType: String,
    val item: Item,
    @JsonName(name = "_links") override val links: Map<String, String>? = null
) : Slot() {

    /**
     * Derived, not stored: it reads through item on each access.
     */
    val adUnitID: String?
        get() = item.adUnitID

    @JsonClass(generateAdapter = true)
    data class Item(val isVisible: Boolean, val adUnitID: String?)
}
