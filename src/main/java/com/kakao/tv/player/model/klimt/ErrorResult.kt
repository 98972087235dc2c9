/*
 * Holds an error code, message, extra info and reference, each defaulting to null.
 */
package com.kakao.tv.player.model.klimt

import com.kakao.tv.player.model.AdditionalInfo
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorResult(
    val code: String? = null,
    val message: String? = null,
    val additionalInfo: AdditionalInfo? = null,
    val reference: String? = null)
