/*
 * Declares a notice home-slot model holding a required title, optional description item, and
 * optional `_links` map, with generated Moshi adapters for JSON reading and writing.
 */
package com.kakao.playball.domain.model.home

import com.squareup.moshi.Json as JsonName
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NoticeSlot(
    override val slotType: String,
    val item: Item,
    @JsonName(name = "_links")
    override val links: Map<String, String>? = null

) : Slot() {
    @JsonClass(generateAdapter = true)
    data class Item(
        val title: String,
        val description: String?
    )
}
