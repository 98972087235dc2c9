/*
 * Bottom-sheet selection handler for the chat filter menu. On item id 3002 it hides chat reactions
 * in the chat settings, saves them, logs a click event and shows a toast. Every other id is
 * ignored.
 */
package app.player.chat.listener;

import com.kakao.playball.R;
import com.kakao.playball.ui.player.live.chatting.widget.ChatLayout;

import app.ui.bottomsheet.OnItemSelectedListener;
import app.util.ToastUtils;

import java.util.Objects;

public final class ChatFilterListener implements OnItemSelectedListener {
    public final ChatLayout chatLayout;

    @Override
    public final void onItemSelected(int i) {
        ChatLayout chatLayout = this.chatLayout;
        Objects.requireNonNull(chatLayout);
        if (i == 3002) {
            // save is given the view model's current groupId, so the hidden-reaction setting is
            // stored for that group.
            chatLayout.chatSettings.hideChatReaction().save(chatLayout.chatViewModel.groupId);
            chatLayout.chatNotifier.logClick("player", "player_live", "my_recommend_only", null,
                    "\ub0b4 \ucd94\ucc9c\ub9cc \ubcf4\uae30 \uc124\uc815", null, null);
            ToastUtils.showToast(chatLayout.getResources().getString(R.string.chat_filtered_message_reaction));
        }
    }

    public ChatFilterListener(ChatLayout chatLayout) {
        this.chatLayout = chatLayout;
    }
}
