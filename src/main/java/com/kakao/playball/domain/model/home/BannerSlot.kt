/*
 * Holds a banner slot for a generated Moshi adapter: a list of banners plus links read from JSON
 * "_links", null when absent.
 */
package com.kakao.playball.domain.model.home

import com.squareup.moshi.Json as JsonName
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BannerSlot(
    override val slotType: String,
    val list: List<Banner>,
    @JsonName(name = "_links") override val links: Map<String, String>? = null
) : Slot() {

    /**
     * imageUrl and title may be null; every other field is required.
     */
    @JsonClass(generateAdapter = true)
    data class Banner(
        val id: String,
        val color: String,
        val imageUrl: String?,
        val targetUrl: String,
        val title: String?
    )
}
