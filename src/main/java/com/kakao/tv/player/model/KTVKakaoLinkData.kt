package com.kakao.tv.player.model

import com.squareup.moshi.JsonClass

/**
 * SyriNia KakaoLink Data
 */
@JsonClass(generateAdapter = true)
class KTVKakaoLinkData(
    val appKey: String,
    val templateId: String,
    val templateArgs: Map<String, String>
)
