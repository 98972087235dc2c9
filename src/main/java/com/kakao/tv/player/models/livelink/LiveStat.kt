/*
 * Holds nullable live status fields: a display title, ccuCount text and nextInterval.
 */
package com.kakao.tv.player.models.livelink

data class LiveStat constructor(
    val displayTitle: String? = null,
    val ccuCount: String? = null,
    val nextInterval: Long? = null)
