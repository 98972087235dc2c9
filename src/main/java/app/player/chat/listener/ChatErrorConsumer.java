package app.player.chat.listener;

import com.kakao.playball.ui.player.live.chatting.widget.ChatLayout;

import f2.a.s.b;

/**
 * Forwards every error this consumer receives to the layout's chat manager. A value that is not a
 * Throwable fails the cast.
 */
public final class ChatErrorConsumer implements b {
    public final ChatLayout chatLayout;

    @Override
    public final void d(Object obj) {
        ChatLayout chatLayout = this.chatLayout;
        Throwable error = (Throwable) obj;
        chatLayout.chatManager.onError(error);
    }

    public ChatErrorConsumer(ChatLayout chatLayout) {
        this.chatLayout = chatLayout;
    }
}
