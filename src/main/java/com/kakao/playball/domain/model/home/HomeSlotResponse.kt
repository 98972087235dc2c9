/*
 * Models the home slots response: a required slot list plus an optional _links map from link names
 * to strings, read by key.
 */
package com.kakao.playball.domain.model.home

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeSlotResponse(
        val slots        : List<Slot>
        , @Json(name = "_links")
        val links        : Map<String, String>? = null
) {
    companion object {
        const val LINK_CHANNEL_ALARM_MAP = "channelAlarmMap"
    }

    fun getChannelAlarmMapLink(): String? {
        return getLink(LINK_CHANNEL_ALARM_MAP)
    }

    /**
     * Returns null when the map is absent or has no entry for key.
     */
    private fun getLink(key: String): String? {
        return links?.get(key)
    }
}
