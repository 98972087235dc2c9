/*
 * JSON model of cookie totals for Moshi's generated adapter; each count defaults to 0 when absent.
 */
package com.kakao.playball.domain.model.cookie

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CountSummary(var totalCookieCount: Int = 0,
                        var chargedCookieCount: Int = 0,
                        var plusCookieCount: Int = 0,
                        var acceptablePromotionCount: Int = 0)
