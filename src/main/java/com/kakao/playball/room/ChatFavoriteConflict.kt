/*
 * A Room entity holding one timestamp per chat group, keyed by groupId, so each group has at most
 * one row.
 */
package com.kakao.playball.room

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity
data class ChatFavoriteConflict(
    @PrimaryKey val groupId: String,
    val time: Long
)
