/*
 * Holds a user's ranking status, defaulting to the not-logged-in case with rank -1, no donation
 * and an empty id.
 */
package com.kakao.playball.model.rank

import kotlin.annotation.AnnotationRetention

data class ExtraData(
    @RankStatus
    var rankStatus: String = NOT_LOGGED_IN,

    var canDonation: Boolean = false,

    var rank: Int = -1,

    var userId: String = ""
) {

    companion object {
        const val NOT_LOGGED_IN = "notLoggedIn"
        const val OUT_OF_RANK = "outOfRank"
        const val IS_RANKED = "isRanked"
    }

    /**
     * Source-retained marker only; nothing enforces the three constants.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class RankStatus
}
