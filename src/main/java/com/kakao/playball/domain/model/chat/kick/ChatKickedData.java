/*
 * Kick event payload pairing a source chat user with a target chat user, both as ChatUserInfo, and
 * deserialized through a generated Moshi adapter. Both fields are null until set.
 */
package com.kakao.playball.domain.model.chat.kick;

import com.squareup.moshi.JsonClass;

import com.zenlenex.libdchat.model.info.ChatUserInfo;

@JsonClass(generateAdapter = true)
public final class ChatKickedData {
    private ChatUserInfo srcChatUser;
    private ChatUserInfo targetChatUser;
    
    public final ChatUserInfo getSrcChatUser() {
        return this.srcChatUser;
    }
    
    public final ChatUserInfo getTargetChatUser() {
        return this.targetChatUser;
    }
    
    public final void setSrcChatUser(ChatUserInfo chatUserInfo) {
        this.srcChatUser = chatUserInfo;
    }
    
    public final void setTargetChatUser(ChatUserInfo chatUserInfo) {
        this.targetChatUser = chatUserInfo;
    }
}
