/*
 * Pairs a cookie count summary with the available plus cookies, whose list defaults to empty
 * rather than null.
 */
package com.kakao.playball.domain.model.cookie

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyCookieInfo(var countSummary: CountSummary? = null,
                        var availablePlusCookies: MutableList<PlusCookie>? = ArrayList<PlusCookie>())
