/*
 * Contract for a live chat client covering library setup and teardown, room creation, joining and
 * leaving, messaging, moderation, profile changes, listener registration, and queries of room and
 * own-user state.
 */
package com.zenlenex.libdchat.model.livechat;

import com.zenlenex.libdchat.model.info.AppInfo;
import com.zenlenex.libdchat.model.info.ChatRoomInfo;
import com.zenlenex.libdchat.model.info.ChatUserInfo;

public interface ILiveChat {
    void init(AppInfo appInfo);

    void finalizeLib();

    void leave();


    void create(String title, String msg);

    void join(String name, String info, String msg);

    void kick(String uuid);

    void changeProfile(String name, String info);

    void addListener(ILiveChatListener listener);

    void removeListener(ILiveChatListener listener);

    String reportBadUser(String uuid);

    String input(final String msg, final boolean toAdmin);

    ChatRoomInfo getChatRoomInfo();

    ChatUserInfo getMyUserInfo();

    boolean isJoined();
}
