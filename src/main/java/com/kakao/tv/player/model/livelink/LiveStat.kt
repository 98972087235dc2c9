/*
 * Live statistics, all nullable and null by default. Moshi generates the JSON adapter.
 */
package com.kakao.tv.player.model.livelink

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveStat(val displayTitle: String? = null, val ccuCount: String? = null, val nextInterval: Long? = null)
