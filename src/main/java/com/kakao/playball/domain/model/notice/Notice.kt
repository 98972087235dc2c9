/*
 * A JSON model with a Moshi-generated adapter that holds one link URL, empty by default.
 */
package com.kakao.playball.domain.model.notice

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Notice(
        var linkUrl: String = ""
)
