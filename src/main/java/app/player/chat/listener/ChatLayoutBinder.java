/*
 * Holds the chat layout as the reaction-callbacks target for the chat history adapter; no callback
 * bodies are defined here.
 */
package app.player.chat.listener;

import com.kakao.playball.ui.player.live.chatting.widget.ChatLayout;

import app.chat.ui.history.ChatHistoryAdapter.ReactionCallbacks;

public final class ChatLayoutBinder implements ReactionCallbacks {
    public final ChatLayout chatLayout;

    public ChatLayoutBinder(ChatLayout chatLayout) {
        this.chatLayout = chatLayout;
    }
}
