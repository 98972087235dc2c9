/*
 * Error model whose checkUrlForPlayer prefers checkUrl, then additionalInfo's url, and is null
 * when both are absent.
 */
package com.kakao.tv.common.model

import java.io.Serializable

data class KatzError(
    val code: String?,
    val message: String,
    val checkUrl: String?,
    val additionalInfo: AdditionalInfo?,
    val metaUrl: String?,
    var needCheck: Boolean = false
) : Serializable {
    val checkUrlForPlayer: String? get() = checkUrl ?: additionalInfo?.url
}
