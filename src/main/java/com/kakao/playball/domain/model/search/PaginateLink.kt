/*
 * Holds a self link string and an optional next link that defaults to null.
 */
package com.kakao.playball.domain.model.search

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaginateLink(var self: String,
                        var next: String? = null)
