/*
 * Immutable record of one chat entry, with raw data kept as a string.
 */
package com.kakao.playball.data.room

import androidx.annotation.Keep

@Keep
data class ChatHistory(
        val id: Long,

        val groupId: String,

        val type: String,

        val time: Long,

        val rawData: String
)
