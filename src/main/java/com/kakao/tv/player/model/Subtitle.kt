/*
 * Holds one subtitle track: its name, a language code and whether it is selected.
 */
package com.kakao.tv.player.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Subtitle(
    val originName: String,
    val languageCode: String,
    val isSelected: Boolean
)
