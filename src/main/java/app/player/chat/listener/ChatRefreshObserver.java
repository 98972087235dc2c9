package app.player.chat.listener;

import c2.r.v;

import com.kakao.playball.ui.player.live.chatting.widget.ChatLayout;

/**
 * The emitted value is unused. Every emission scrolls the chat to its latest message.
 */
public final class ChatRefreshObserver implements v {
    public final ChatLayout chatLayout;

    @Override
    public final void d(Object obj) {
        ChatLayout chatLayout = this.chatLayout;
        h2.g_2 unit = (h2.g_2) obj;
        chatLayout.scrollToLatest();
    }

    public ChatRefreshObserver(ChatLayout chatLayout) {
        this.chatLayout = chatLayout;
    }
}
