/*
 * Dialog click handler that reports the captured chat user, by uuid, through the chat view model's
 * live chat connection.
 */
package app.player.ui;

import android.content.DialogInterface;

import com.zenlenex.libdchat.model.livechat.LiveChat;
import com.kakao.playball.ui.player.viewmodel.chat.ChatViewModel;

import app.player.viewmodel.chat.ChatUser;

import java.util.Objects;

public final class ReportUserClickListener implements DialogInterface.OnClickListener {
    public final PlayerFragment fragment;
    public final ChatUser $chatUser;

    public ReportUserClickListener(PlayerFragment playerFragment, ChatUser chatUser) {
        this.fragment = playerFragment;
        this.$chatUser = chatUser;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        PlayerFragment playerFragment = this.fragment;
        ChatViewModel chatViewModel = playerFragment.getChatViewModel();
        String str = this.$chatUser.uuid;
        Objects.requireNonNull(chatViewModel);
        // A null uuid throws NullPointerException with the message uuid before anything is
        // reported.
        Objects.requireNonNull(str, "uuid");
        LiveChat liveChat = chatViewModel.liveChat;
        // With no live chat on the view model the click does nothing; which button was pressed is
        // never checked.
        if (liveChat != null) {
            liveChat.reportBadUser(str);
        }
    }
}
