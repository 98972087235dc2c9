/*
 * Forwards live chat events from the chat library to a single SyriNiaChatListener given at
 * construction. Each forwarded callback passes its arguments unchanged, sometimes under a
 * different method name: onChatClose becomes onChatClosed, onJoinedChat becomes onJoined, onKick
 * becomes onKicked and onReport becomes onReported. The delegator keeps no state of its own
 * besides the listener reference.
 */
package com.kakao.playball.ui.chat;

import com.zenlenex.libdchat.model.info.ChatMessage;
import com.zenlenex.libdchat.model.info.ChatUserInfo;
import com.zenlenex.libdchat.model.livechat.ILiveChatListener;
import com.zenlenex.libdchat.model.livechat.LiveChatError;
import com.kakao.playball.ui.chat.listener.SyriNiaChatListener;

import timber.log.Timber;

/**
 * Adapts the chat library's callbacks to a SyriNiaChatListener. Nickname, user-count, user
 * join/exit and native events are dropped here and never reach the listener.
 */
public class SyriNiaChatEventDelegator implements ILiveChatListener {

	/**
	 * Public and non-final, so it can be swapped after construction; forwarded callbacks read it
	 * on each call, and a null value makes them throw NullPointerException.
	 */
	public SyriNiaChatListener listener;

	public SyriNiaChatEventDelegator(SyriNiaChatListener listener) {
		this.listener = listener;
	}

	@Override
	public void onChatClose() {
		// Only this callback writes a debug log before forwarding.
		Timber.d("onChatClose");
		listener.onChatClosed();
	}

	@Override
	public void onChangedNickname(ChatUserInfo user) {
		// no-op
	}

	@Override
	public void onChangedUserCnt(int usercnt) {
		// no-op
	}

	@Override
	public void onError(LiveChatError error) {
		// The library's error object reaches the listener as is, with no logging or mapping.
		listener.onError(error);
	}

	@Override
	public void onJoinedChat(boolean result, boolean needNickname, int resultCode) {
		listener.onJoined(result, needNickname, resultCode);
	}

	@Override
	public void onMessage(ChatMessage message) {
		listener.onMessage(message);
	}

	@Override
	public void onNewUser(ChatUserInfo user) {
		// no-op
	}

	@Override
	public void onExitUser(ChatUserInfo user) {
		// no-op
	}

	@Override
	public void onNativeEvent(int chid, String uid, String type, String value, int evtId,
			int evtSeqNo, int evtCode) {
		// no-op
	}

	@Override
	public void onKick(ChatUserInfo kicker, ChatUserInfo target) {
		listener.onKicked(kicker, target);

	}

	@Override
	public void onPermissionChanged(ChatUserInfo user, int role, String msg) {
		listener.onPermissionChanged(user, role, msg);
	}

	@Override
	public void onReport(ChatUserInfo user, ChatUserInfo target, int reptype, int repcnt) {
		listener.onReported(user, target, reptype, repcnt);
	}

	@Override
	public void onNewMessage(String msg) {
		listener.onNewMessage(msg);
	}

	@Override
	public void onChatRoomDisabled(boolean disable) {
		listener.onChatRoomDisabled(disable);
	}

	@Override
	public void onReward(ChatUserInfo user, int amount, String bookmark) {
		listener.onReward(user, amount, bookmark);
	}

}
