/*
 * Declares the events NativeChatManager decodes from the native chat. Most of them name users only
 * by uuid or nickname strings. Only onJoin and onNewUser carry a ChatUserInfo. onReaction and
 * onChatDialogMessage have no counterpart in ILiveChatListener.
 */
package com.zenlenex.libdchat.model.livechat.nativechat;

import com.zenlenex.libdchat.model.info.ChatMessage;
import com.zenlenex.libdchat.model.info.ChatUserInfo;
import com.zenlenex.libdchat.model.livechat.LiveChatError;

/**
 * The events NativeChatManager decodes from the native chat, delivered on the main thread.
 */
public interface INativeChatManagerListener {
    void onChangedUserCnt(int userCnt);

    void onChangedNickName(String uuid, String nickName);

    void onNativeEvent(int event, String uuid, String arg1, String arg2, int jsRet, int exData1, int exData2);

    void onJoin(ChatUserInfo userInfo);

    /**
     * enterStealth has no counterpart in ILiveChatListener.onNewUser.
     */
    void onNewUser(ChatUserInfo userInfo, boolean enterStealth);

    void onExitUser(String uuid);

    void onChatMessage(ChatMessage message);

    void onChatDialogMessage(ChatMessage message, int userLevel);

    /**
     * The kicked user comes both as a nickname and as a uuid, while the admin comes only as a
     * uuid.
     */
    void onKick(String targetNickName, String adminUUID, String targetUUID);

    void onError(LiveChatError error);

    void onReport(String nickName, String uuid, String adminNickName, int adminLevel, int reportCount);

    void onChatRoomDisabled(boolean disabled);

    void onPermissionChanged(String userId, String userNickName, int permission, String permissionFrom);

    void onReaction(String alias, String msg);

    void onNewChatMessage(String message);

    void onReward(int rewardId, String rewardName, String targetNickName);
}
