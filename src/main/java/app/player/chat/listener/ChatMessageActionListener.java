/*
 * Bottom-sheet selection handler bound to one chat message. It forwards that message's nickname
 * and uuid to the chat layout's listener and picks the call by the selected item id.
 */
package app.player.chat.listener;

import com.kakao.playball.domain.model.chat.ChatMessageData;
import com.kakao.playball.ui.player.live.chatting.widget.ChatLayout;

import app.ui.bottomsheet.OnItemSelectedListener;

import java.util.Objects;

public final class ChatMessageActionListener implements OnItemSelectedListener {
    public final ChatLayout chatLayout;
    public final ChatMessageData message;

    @Override
    public final void onItemSelected(int i) {
        ChatLayout chatLayout = this.chatLayout;
        ChatMessageData message = this.message;
        Objects.requireNonNull(chatLayout);
        // Id 3000 goes to onMessageEvent and 3001 to onMessageAction; any other id does nothing.
        if (i != 3000) {
            if (i == 3001) {
                chatLayout.listener.onMessageAction(message.getNickName(), message.getUuid());
            }
        } else {
            chatLayout.listener.onMessageEvent(message.getNickName(), message.getUuid());
        }
    }

    public ChatMessageActionListener(ChatLayout chatLayout, ChatMessageData message) {
        this.chatLayout = chatLayout;
        this.message = message;
    }
}
