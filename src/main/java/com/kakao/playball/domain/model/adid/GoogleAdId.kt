/*
 * Pairs an advertising id with its limit-ad-tracking flag; Default is built once on first use,
 * with an empty id and the flag off.
 */
package com.kakao.playball.domain.model.adid

data class GoogleAdId(var adId: String, var isLimitAdTrackingEnabled: Boolean) {
    companion object {
        @JvmStatic
        val Default: GoogleAdId by lazy {
            GoogleAdId("", false)
        }
    }
}
