/*
 * Retry handler for a failed chat join: a click reaches the view model behind the layout's retry
 * listener, clears the chat, then joins the same group again.
 */
package app.chat.history.view;

import android.view.View;

import com.kakao.playball.ui.chat.holder.FailJoinChatLayout;
import com.kakao.playball.ui.player.viewmodel.chat.ChatViewModel;

import app.player.chat.listener.FailJoinListener;

public final class FailJoinClickListener implements View.OnClickListener {
    public final FailJoinChatLayout layout;

    @Override
    public final void onClick(View v) {
        FailJoinChatLayout.OnClickRetryListener listener = layout.retryListener;

        // With no retry listener set, the click does nothing.
        if (listener != null) {
            // The listener must be a FailJoinListener, or this cast throws ClassCastException.
            ChatViewModel viewModel = ((FailJoinListener) listener).viewModel;
            viewModel.clearChat();

            String groupId = viewModel.groupId;
            // Rejoins with the group id the view model already holds.
            viewModel.joinRoom(groupId);
        }
    }

    public FailJoinClickListener(final FailJoinChatLayout layout) {
        this.layout = layout;
    }
}
