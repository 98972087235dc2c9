/*
 * A Room entity recording one ignored user, identified by uuid, within a chat group, with an
 * optional nickname.
 */
package com.kakao.playball.room

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Keep
@Entity(indices = [(Index(value = ["groupId", "uuid"]))])
data class ChatIgnore(@PrimaryKey(autoGenerate = true) val id: Long,
                      val groupId: String,
                      val uuid: String,
                      val nickName: String?)
