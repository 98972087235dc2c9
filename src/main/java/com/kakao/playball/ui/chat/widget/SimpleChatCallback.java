/*
 * Gives every ChatInputCallback method an empty body, so a subclass overrides only the events it
 * handles and silently ignores the rest.
 */
package com.kakao.playball.ui.chat.widget;

public abstract class SimpleChatCallback implements ChatInputView.ChatInputCallback {
    @Override
    public void onClickEmoticon() {
    }

    @Override
    public void onClickEditChatInput() {
    }

    @Override
    public void onClickSendLike() {
    }

    @Override
    public void onClickReward() {
    }

    @Override
    public void onClickChatInputBlockView() {
    }

    @Override
    public void showChatNotConnectedMessage() {
    }
}
