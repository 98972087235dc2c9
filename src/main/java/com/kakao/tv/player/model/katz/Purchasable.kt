/*
 * Optional purchase data; hasPreview is true only when purchaseLink is non-null and non-blank.
 */
package com.kakao.tv.player.model.katz

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class Purchasable(val purchase: PurchaseData? = null) {
    val hasPreview: Boolean
        get() = purchase?.purchaseLink.isNullOrBlank().not()
}
