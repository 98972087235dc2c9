package com.zenlenex.libdchat.model.info;

import java.util.HashMap;

/**
 * The joined room: its users by id, its join info, whether it is frozen and the user count.
 */
public class ChatRoomInfo {
    public final HashMap<String, ChatUserInfo> users = new HashMap<>();
    public ChatJoinInfo chatJoinInfo = new ChatJoinInfo();
    public boolean disabled;
    public int userCnt;
}
