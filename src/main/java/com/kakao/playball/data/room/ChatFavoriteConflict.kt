/*
 * Immutable record pairing a group id with a Long time.
 */
package com.kakao.playball.data.room

import androidx.annotation.Keep

@Keep
data class ChatFavoriteConflict(
        val groupId: String,

        val time: Long
)
