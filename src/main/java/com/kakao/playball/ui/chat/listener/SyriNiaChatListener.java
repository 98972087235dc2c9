/*
 * Callback contract for chat room events: joining, closing and disabling, errors, kicks, reports
 * and permission changes, incoming messages, new-message notices and rewards that carry a cookie
 * count.
 */
package com.kakao.playball.ui.chat.listener;

import com.zenlenex.libdchat.model.info.ChatMessage;
import com.zenlenex.libdchat.model.info.ChatUserInfo;
import com.zenlenex.libdchat.model.livechat.LiveChatError;

public interface SyriNiaChatListener {
    void onChatClosed();
    void onChatRoomDisabled(boolean isWarned);
    void onError(LiveChatError error);
    void onJoined(boolean reconnect, boolean needRefresh, int countOfEntering);
    void onKicked(ChatUserInfo kickedUser, ChatUserInfo kickingUser);
    void onPermissionChanged(ChatUserInfo userInfo, int permission, String message);
    void onReported(ChatUserInfo userInfo, ChatUserInfo reportingUser, int reportType, int count);
    void onMessage(ChatMessage chatMessage);
    void onNewMessage(String reason);
    void onReward(ChatUserInfo userInfo, int cookie, String nick);
}
