/*
 * Purchase link and guide message, both optional and null by default.
 */
package com.kakao.tv.player.model.katz

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PurchaseData(
    val purchaseLink: String? = null,
    val guideMessage: String? = null,
)
