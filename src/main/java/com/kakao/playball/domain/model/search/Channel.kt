/*
 * Holds one channel search result. programId, title, ratingAge, onAir, programUrl and clipCount
 * are required, while the three image URLs and label may be null.
 */
package com.kakao.playball.domain.model.search

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Channel(
        var programId: Long,
        var title: String,
        var verticalImageUrl: String?,
        var horizontalImageUrl: String?,
        var profileImageUrl: String?,
        var ratingAge: Int,
        var onAir: Boolean,
        var label: String?,
        var programUrl: String,
        var clipCount: Int)
