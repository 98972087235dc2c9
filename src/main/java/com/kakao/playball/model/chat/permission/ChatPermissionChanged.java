/*
 * Holds a chat user's info together with a from string and that user's previous permission level.
 */
package com.kakao.playball.model.chat.permission;

import com.zenlenex.libdchat.model.info.ChatUserInfo;

public class ChatPermissionChanged {
    public ChatUserInfo chatUserInfo;
    public String from;
    public int prevLevel;
}
