/*
 * Retry-click listener for the failed-join chat layout that stores the chat view model; no click
 * handling is defined in this class.
 */
package app.player.chat.listener;

import com.kakao.playball.ui.chat.holder.FailJoinChatLayout;
import com.kakao.playball.ui.player.viewmodel.chat.ChatViewModel;

public final class FailJoinListener implements FailJoinChatLayout.OnClickRetryListener {
    public final ChatViewModel viewModel;

    public FailJoinListener(ChatViewModel chatViewModel) {
        this.viewModel = chatViewModel;
    }
}
