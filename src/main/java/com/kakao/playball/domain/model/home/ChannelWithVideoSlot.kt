/*
 * Describes a home slot that shows one channel together with a video, as a Moshi-mapped data class
 * that overrides the slot fields of Slot and nests the channel Item and its optional SubAction.
 */
package com.kakao.playball.domain.model.home

import com.kakao.tv.player.model.VideoMeta
import com.squareup.moshi.JsonClass

import com.squareup.moshi.Json as JsonName

/**
 * Only slotType and item have no default, so JSON without them cannot produce this class.
 */
@JsonClass(generateAdapter = true)
data class ChannelWithVideoSlot(
        override val slotType: String,
        override val groupType: String?,
        val item: Item,
        @JsonName(name = "_links")
        override val links: Map<String, String>? = null
) : Slot() {

    @JsonClass(generateAdapter = true)
    data class Item(
            val channelId: Long,
            val title: String,
            val shortSynopsis: String?,
            val profileImageUrl: String?,
            val channelUrl: String?,
            val isUpcoming: Boolean = false,
            val channelBgColor: String?,
            val subAction: SubAction?,
            val videoItem: VideoMeta
    ) {
        @JsonClass(generateAdapter = true)
        data class SubAction(
                val type: String,
                val tooltip: String?,
                val linkUrl: String?
        ) {
            /**
             * These are the known values for SubAction.type, but type is an unrestricted String,
             * so other values still parse.
             */
            companion object {
                const val TYPE_NOTICE = "notice"
                const val TYPE_VOTE = "vote"
                const val TYPE_OPEN_CHAT = "openChat"
            }
        }
    }
}
