/*
 * Holds a Long read from the JSON name nextInterval and three nullable strings, each defaulting
 * when absent.
 */
package com.kakao.tv.player.model.impression

import com.squareup.moshi.Json as JsonName

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Extra(
    @JsonName(name = "nextInterval")
    val nextIntervalSeconds: Long = 0L,
    val displayTitle: String? = null,
    val totalCcuCount: String? = null,
    val updateTime: String? = null
)
