/*
 * Holds four optional strings (title, message, image URL and link) and has a generated Moshi
 * adapter.
 */
package com.kakao.playball.domain.model.push

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class OriginalPushPayload(
        public val title: String?,
        public val message: String?,
        public val imageUrl: String?,
        public val link: String?
)
