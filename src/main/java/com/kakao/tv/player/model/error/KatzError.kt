package com.kakao.tv.player.model.error

import com.kakao.tv.player.model.AdditionalInfo
import com.squareup.moshi.JsonClass

/**
 * Katz Error Model
 *
 * @param code          에러코드
 * @param message       에러메시지
 * @param checkUrl      확인 URL
 * @param additionalInfo 추가 정보 (확인 URL 포함)
 * @param metaUrl       에러에 대한 상세정보 페이지 URL
 * @param needCheck     checkUrl 사용자 체크가 필요한지 여부
 *
 */
@JsonClass(generateAdapter = true)
data class KatzError(
    val code: String?,
    val message: String,
    val checkUrl: String?,
    val additionalInfo: AdditionalInfo?,
    val metaUrl: String?,
    var needCheck: Boolean = false
) {
    /**
     * Prefers checkUrl, falls back to additionalInfo's url, and is null when both are absent.
     */
    val checkUrlForPlayer: String?
        get() = this.checkUrl ?: this.additionalInfo?.url
}
