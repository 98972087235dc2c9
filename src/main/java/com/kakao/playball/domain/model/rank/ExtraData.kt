/*
 * Moshi-generated JSON model for the extra block of a rank response; rankStatus defaults to
 * NOT_LOGGED_IN and rank defaults to -1.
 */
package com.kakao.playball.domain.model.rank

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExtraData(
        @RankStatus
        var rankStatus: String = NOT_LOGGED_IN,
        var canDonation: Boolean = false,
        var rank: Int = -1,
        var userId: String = "")  {
    /**
     * Has source retention only, so nothing checks rankStatus values at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class RankStatus

    companion object {
        const val OUT_OF_RANK: String = "outOfRank"
        const val NOT_LOGGED_IN: String = "notLoggedIn"
        const val IS_RANKED: String = "isRanked"
    }
}
