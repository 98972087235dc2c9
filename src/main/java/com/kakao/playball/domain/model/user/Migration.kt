package com.kakao.playball.domain.model.user

import com.squareup.moshi.JsonClass

/**
 * 모든 필드를 옵셔널 처리하도록 하였음.
 */
@JsonClass(generateAdapter = true)
data class Migration(
    val code: String? = null,
    val message: String? = null
)
