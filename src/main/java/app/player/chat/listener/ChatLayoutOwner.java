/*
 * Holds the chat layout as the item-actions target for the chat history adapter, with no action
 * bodies defined here.
 */
package app.player.chat.listener;

import com.kakao.playball.ui.player.live.chatting.widget.ChatLayout;

import app.chat.ui.history.ChatHistoryAdapter.ItemActions;

public class ChatLayoutOwner implements ItemActions {
    public final ChatLayout chatLayout;

    public ChatLayoutOwner(ChatLayout chatLayout) {
        this.chatLayout = chatLayout;
    }
}
