/*
 * Holds whether age authentication applies, defaulting to false when absent.
 */
package com.kakao.tv.player.model.klimt

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AgeAuth(var isAgeAuth: Boolean = false)
