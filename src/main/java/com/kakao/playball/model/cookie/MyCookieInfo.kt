/*
 * Combines a nullable count summary with an initially empty list of available plus cookies.
 */
package com.kakao.playball.model.cookie

data class MyCookieInfo(
        var countSummary: CountSummary? = null,
        var availablePlusCookies: MutableList<PlusCookie>? = mutableListOf()
)
