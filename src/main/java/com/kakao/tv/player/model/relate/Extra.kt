/*
 * Holds one required title string, read and written under the JSON key groupTitle.
 */
package com.kakao.tv.player.model.relate

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json as JsonName

@JsonClass(generateAdapter = true)
data class Extra(
    @JsonName(name = "groupTitle") var groupTitle: String
)
