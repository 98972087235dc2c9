/*
 * Dialog click handler that blocks one chat user, passing the nickname and uuid of the user
 * captured at construction to the fragment's chat view model.
 */
package app.player.ui;

import android.content.DialogInterface;

import com.kakao.playball.ui.player.viewmodel.chat.ChatViewModel;

import app.player.viewmodel.chat.ChatUser;

public final class ChatActionClickListener implements DialogInterface.OnClickListener {
    public final PlayerFragment fragment;
    public final ChatUser $chatUser;

    public ChatActionClickListener(PlayerFragment playerFragment, ChatUser chatUser) {
        this.fragment = playerFragment;
        this.$chatUser = chatUser;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        PlayerFragment playerFragment = this.fragment;
        ChatViewModel chatViewModel = playerFragment.getChatViewModel();
        ChatUser chatUser = this.$chatUser;
        // The which argument is ignored, so every button wired to this listener blocks the same
        // user.
        chatViewModel.blockUser(chatUser.nickname, chatUser.uuid);
    }
}
