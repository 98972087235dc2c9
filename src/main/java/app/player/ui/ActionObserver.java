package app.player.ui;

import androidx.lifecycle.Observer;

import com.kakao.playball.R;

import app.player.viewmodel.chat.ChatUser;
import app.ui.dialog.MessageDialog;

/**
 * The player's two chat-user actions, chosen by kind: 0 asks to report the user, 1 asks to ignore
 * (block) the user. Either acts only when confirmed; cancel just closes the prompt. target must be
 * the PlayerFragment.
 */
public final class ActionObserver implements Observer<Object> {
    public final int kind;
    public final Object target;

    public ActionObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChanged(Object value) {
        PlayerFragment fragment = (PlayerFragment) this.target;
        ChatUser chatUser = (ChatUser) value;
        if (chatUser == null) {
            return;
        }
        // One shared dialog is reused, so an open prompt is closed before the new one is shown.
        if (fragment.getLoadingDialog().isShowing()) {
            fragment.getLoadingDialog().dismiss();
        }
        MessageDialog.Builder builder = new MessageDialog.Builder(fragment.contextWrapper);
        if (kind == 0) {
            builder.message = fragment.getString(R.string.chat_report_alter_message, chatUser.nickname);
            builder.positiveText = fragment.getString(R.string.chat_report_alter_positive);
            builder.positiveListener = new ReportUserClickListener(fragment, chatUser);
            builder.negativeListener = NoOpConfirmListener.INSTANCE;
        } else if (kind == 1) {
            builder.message = fragment.getString(R.string.chat_ignore_alter_message, chatUser.nickname);
            builder.positiveText = fragment.getString(R.string.chat_ignore_alter_positive);
            builder.positiveListener = new ChatActionClickListener(fragment, chatUser);
            builder.negativeListener = NoOpClickListener.INSTANCE;
        } else {
            throw new NullPointerException();
        }
        builder.negativeText = fragment.getString(R.string.cancel);
        fragment.getLoadingDialog().showWithBuilder(builder);
    }
}
