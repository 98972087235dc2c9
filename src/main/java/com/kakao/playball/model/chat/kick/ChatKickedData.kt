/*
 * Holds the user who kicked and the user who was kicked in one chat event; both stay null until a
 * caller assigns them.
 */
package com.kakao.playball.model.chat.kick

import com.zenlenex.libdchat.model.info.ChatUserInfo

class ChatKickedData {
    var srcChatUser: ChatUserInfo? = null
    var targetChatUser: ChatUserInfo? = null
}
