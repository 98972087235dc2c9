package com.kakao.playball.domain.model.search

import com.squareup.moshi.JsonClass

/**
 * Holds one search entry: program id, title, three image URLs, age rating, on-air flag, label,
 * program URL and clip count, all non-null and without defaults.
 */
@JsonClass(generateAdapter = true)
data class SearchTopItem(var programId: Long,
                         var title: String,
                         var verticalImageUrl: String,
                         var horizontalImageUrl: String,
                         var profileImageUrl: String,
                         var ratingAge: Int,
                         var onAir: Boolean,
                         var label: String,
                         var programUrl: String,
                         var clipCount: Int)
