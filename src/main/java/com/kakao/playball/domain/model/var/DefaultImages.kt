/*
 * Holds a list of default profile image strings, parsed through Moshi.
 */
package com.kakao.playball.domain.model.`var`

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DefaultImages (
    var userDefaultProfileImageList : List<String> = ArrayList()
)
