/*
 * Holds a group's id and title, both required non-null strings.
 */
package com.kakao.playball.domain.model.search

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Extra(var groupId: String,
                 var groupTitle: String)
