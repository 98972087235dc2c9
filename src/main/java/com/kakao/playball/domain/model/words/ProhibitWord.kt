/*
 * Moshi-decoded payload that pairs a status code and a timestamp with a list of strings.
 */
package com.kakao.playball.domain.model.words

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProhibitWord(
     var status: Int,
     var ts: Long,
     var data: List<String>
)
