/*
 * Holds one favourited program; every field has a default, so a JSON object missing keys still
 * builds an instance.
 */
package com.kakao.playball.domain.model.user

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FavoriteProgram(
    val programId: Long = -1L,
    val title: String = "",
    val verticalImageUrl: String = "",
    val horizontalImageUrl: String = "",
    val profileImageUrl: String = "",
    val ratingAge: Int = 0,
    val onAir: Boolean = false,
    val label: String = "",
    val programUrl: String = ""
)
