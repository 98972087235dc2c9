/*
 * A Room entity for one stored chat event, with its type and raw payload, tagged with its group
 * and time.
 */
package com.kakao.playball.room

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Keep
@Entity(indices = arrayOf(Index(value = "groupId")))
data class ChatHistory(@PrimaryKey(autoGenerate = true) val id: Long,
                       val groupId: String,
                       val type: String,
                       val time: Long,
                       val rawData: String)
