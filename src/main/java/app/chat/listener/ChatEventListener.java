/*
 * Callbacks a live chat connection reports to: disconnects, errors, incoming messages, user state
 * and pairing changes, mode and permission changes, room disabling and rewards. All ten are
 * abstract, so every implementation must handle each one.
 */
package app.chat.listener;

import com.zenlenex.libdchat.model.info.ChatMessage;
import com.zenlenex.libdchat.model.info.ChatUserInfo;
import com.zenlenex.libdchat.model.livechat.LiveChatError;

public interface ChatEventListener {
    void onDisconnected();
    void onError(LiveChatError error);
    void onMessage(ChatMessage message);
    /**
     * Receives only a socket URL string, not a message object.
     */
    void onNewMessage(String socketUrl);
    void onUserStateChanged(ChatUserInfo before, ChatUserInfo after, int chatAvailable, int adminHidden);
    void onUserPairChanged(ChatUserInfo before, ChatUserInfo after);
    void onModeChanged(boolean limit, boolean levelRestricted, int level);
    void onPermissionChanged(ChatUserInfo me, int levelRestricted, String nickname);
    void onChatRoomDisabled(boolean disabled);
    void onReward(ChatUserInfo me, int nickname, String aggregatedReward);
    
}
