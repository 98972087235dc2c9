/*
 * Declares the callbacks that a LiveChat raises toward the app. Each event names users as whole
 * ChatUserInfo objects, where INativeChatManagerListener passes only uuid and nickname strings for
 * the same kinds of event.
 */
package com.zenlenex.libdchat.model.livechat;

import com.zenlenex.libdchat.model.info.ChatMessage;
import com.zenlenex.libdchat.model.info.ChatUserInfo;

/**
 * What a LiveChat tells the app about its room.
 */
public interface ILiveChatListener {
    void onChatClose();

    void onChangedNickname(ChatUserInfo userInfo);

    void onChangedUserCnt(int userCnt);

    void onError(LiveChatError error);

    void onJoinedChat(boolean relayRoom, boolean disabled, int reportCount);

    void onMessage(ChatMessage message);

    void onNewUser(ChatUserInfo userInfo);

    void onExitUser(ChatUserInfo userInfo);

    /**
     * Carries the same seven arguments as INativeChatManagerListener.onNativeEvent, in the same
     * order.
     */
    void onNativeEvent(int event, String uuid, String arg1, String arg2, int jsRet, int exData1, int exData2);

    void onKick(ChatUserInfo admin, ChatUserInfo target);

    void onPermissionChanged(ChatUserInfo userInfo, int prevPermission, String permissionFrom);

    void onReport(ChatUserInfo reported, ChatUserInfo target, int adminLevel, int reportCount);

    void onNewMessage(String message);

    void onChatRoomDisabled(boolean disabled);

    void onReward(ChatUserInfo target, int rewardId, String rewardName);
}
