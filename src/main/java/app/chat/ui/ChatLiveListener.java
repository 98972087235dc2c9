/*
 * Adapts the live-chat library's callbacks to the app's ChatEventListener. Close, room-disabled,
 * error, join, kick, message, new-message, permission, report and reward events are passed on,
 * some under other names. Nickname, user-count, exit, native-event and new-user callbacks are
 * ignored. Close, error and report events are also logged through Timber before they are
 * forwarded.
 */
package app.chat.ui;

import com.zenlenex.libdchat.model.info.ChatMessage;
import com.zenlenex.libdchat.model.info.ChatUserInfo;
import com.zenlenex.libdchat.model.livechat.ILiveChatListener;
import com.zenlenex.libdchat.model.livechat.LiveChatError;

import app.chat.listener.ChatEventListener;

public class ChatLiveListener implements ILiveChatListener {
   public ChatEventListener listener;

   public ChatLiveListener(ChatEventListener listener) {
      this.listener = listener;
   }

   @Override
   public void onChangedNickname(ChatUserInfo info) {
   }

   @Override
   public void onChangedUserCnt(int userCount) {
   }

   @Override
   public void onChatClose() {
      timber.log.Timber.d("onChatClose");
      // A closed chat reaches the app as a disconnect.
      this.listener.onDisconnected();
   }

   @Override
   public void onChatRoomDisabled(boolean disabled) {
      this.listener.onChatRoomDisabled(disabled);
   }

   @Override
   public void onError(LiveChatError error) {
      timber.log.Timber.d("onError : %s ", new Object[]{error.getInternalErrorMsg()});
      this.listener.onError(error);
   }

   @Override
   public void onExitUser(ChatUserInfo info) {
   }

   @Override
   public void onJoinedChat(boolean first, boolean second, int value) {
      // The two join flags and the int go on unchanged as a mode change.
      this.listener.onModeChanged(first, second, value);
   }

   @Override
   public void onKick(ChatUserInfo info, ChatUserInfo otherInfo) {
      // A kick is forwarded as a change between two users, with the arguments in the same order.
      this.listener.onUserPairChanged(info, otherInfo);
   }

   @Override
   public void onMessage(ChatMessage message) {
      this.listener.onMessage(message);
   }

   @Override
   public void onNativeEvent(int type, String first, String second, String third, int value1, int value2, int value3) {
   }

   @Override
   public void onNewMessage(String message) {
      this.listener.onNewMessage(message);
   }

   @Override
   public void onNewUser(ChatUserInfo info) {
   }

   @Override
   public void onPermissionChanged(ChatUserInfo info, int permission, String message) {
      this.listener.onPermissionChanged(info, permission, message);
   }

   @Override
   public void onReport(ChatUserInfo reporter, ChatUserInfo reported, int reportCount, int limit) {
      // Logs the reported user's nickname and count, then the reporter's nickname and the limit;
      // both users must be non-null or this throws.
      timber.log.Timber.d("onReport : %s 님이 %d회 신고됨. %s 님에의해 신고. %d 회 누적시 채팅 금지", new Object[]{reported.getNickName(), reportCount, reporter.getNickName(), limit});
      // Forwarded as a user-state change in the same order: reporter, reported user, count, limit.
      this.listener.onUserStateChanged(reporter, reported, reportCount, limit);
   }

   @Override
   public void onReward(ChatUserInfo info, int amount, String message) {
      this.listener.onReward(info, amount, message);
   }
}
