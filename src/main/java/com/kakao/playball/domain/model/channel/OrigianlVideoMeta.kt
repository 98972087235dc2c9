package com.kakao.playball.domain.model.channel

import com.squareup.moshi.JsonClass

/**
 * 오리지널 재생 시점의 original video 정보
 */
@JsonClass(generateAdapter = true)
data class OrigianlVideoMeta(
    val programId: Long = -1,
    val title: String = "",
    val verticalImageUrl: String = "",
    val horizontalImageUrl: String = "",
    val profileImageUrl: String = "",
    val ratingAge: Int = 0,
    val onAir: Boolean = false,
    val label: String? = "",
    val programUrl: String = "",
    val clipCount: Int = 0
)
