/*
 * Models a home slot holding a titled list of `VideoMeta` entries, with a group type and optional
 * `_links`, and defines named group type values.
 */
package com.kakao.playball.domain.model.home

import com.squareup.moshi.Json as JsonName
import com.kakao.tv.player.model.VideoMeta
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoListSlot(
    override val slotType: String,
    val slotTitle: String?,
    override val groupType: String?,
    val list: List<VideoMeta>,
    @JsonName(name = "_links")
    override val links: Map<String, String>? = null
) : Slot() {
    companion object {
        const val GROUP_GENERAL = "general"
        const val GROUP_RANKING = "ranking"
    }
}
