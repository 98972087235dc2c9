/*
 * Holds cookie counts: total, charged, plus, and acceptable promotions, all defaulting to zero.
 */
package com.kakao.playball.model.cookie

data class CountSummary(
        var totalCookieCount: Int = 0,
        var chargedCookieCount: Int = 0,
        var plusCookieCount: Int = 0,
        var acceptablePromotionCount: Int = 0
)
