/*
 * Holds a channel's alarm settings, with a default for every property so any of them may be
 * missing from JSON, and looks up the alarm mode links by fixed keys in _links.
 */
package com.kakao.playball.domain.model.home

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChannelAlarm(
    val shouldHide: Boolean = false,
    val type: String = TYPE_TV_APP,
    val mode: Mode = Mode.OFF,
    val isTalkChannelSub: Boolean = false,
    val isTalkCalendarSub: Boolean = false,
    val _links: Map<String, String>? = null,
) {
    /**
     * Read and written as the lowercase strings all, smart and off.
     */
    enum class Mode {
        @Json(name = "all") ALL,
        @Json(name = "smart") SMART,
        @Json(name = "off") OFF
    }

    val alarmAllLink: String?
        get() = getLink(LINK_ALARM_ALL)

    val alarmSmartLink: String?
        get() = getLink(LINK_ALARM_SMART)

    val alarmOffLink: String?
        get() = getLink(LINK_ALARM_OFF)

    /**
     * Returns null when _links is null or lacks the key.
     */
    private fun getLink(key: String): String? {
        return _links?.get(key)
    }

    companion object {
        const val LINK_ALARM_ALL = "alarmAll"
        const val LINK_ALARM_SMART = "alarmSmart"
        const val LINK_ALARM_OFF = "alarmOff"
        const val TYPE_TV_APP = "tvapp"
    }
}
