/*
 * Immutable record tying a uuid to a group, with an optional nickname.
 */
package com.kakao.playball.data.room

import androidx.annotation.Keep

@Keep
data class ChatIgnore(
        val id: Long,

        val groupId: String,

        val uuid: String,

        val nickName: String?
)
