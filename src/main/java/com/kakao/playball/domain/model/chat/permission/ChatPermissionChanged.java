/*
 * Holds a chat user, a from string and a previous level. All three are private and have no
 * accessors.
 */
package com.kakao.playball.domain.model.chat.permission;

import com.zenlenex.libdchat.model.info.ChatUserInfo;

public class ChatPermissionChanged {
    private ChatUserInfo chatUserInfo;
    private String from;
    private int prevLevel;
}
