/*
 * Holds an optional url, which KatzError uses as its fallback check URL.
 */
package com.kakao.tv.common.model

data class AdditionalInfo(
    val url: String? = null
)
