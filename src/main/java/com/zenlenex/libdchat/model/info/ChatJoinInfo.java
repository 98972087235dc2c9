package com.zenlenex.libdchat.model.info;

/**
 * What a join learned about the room: its id, its channel and how many reports ban a user.
 */
public class ChatJoinInfo {
    public RoomInfo roomInfo = new RoomInfo();

    public static class RoomInfo {
        public String roomId;
        public String channelId;
        public int reportCount;
    }
}
