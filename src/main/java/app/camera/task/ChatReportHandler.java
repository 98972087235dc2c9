/*
 * Chat layout listener for the camera screen that turns message actions into confirmation dialogs.
 * Both callbacks reuse the activity's single MessageDialog: they close it if it is open, fill a
 * new Builder with a message naming the user and two buttons, then show it. The positive button of
 * an action leads to ChatBanConfirmListener, which reports the user. The positive button of an
 * event leads to ChatIgnoreConfirmListener, which ignores the user.
 */
package app.camera.task;

import app.ui.dialog.MessageDialog;

import com.kakao.playball.R;
import com.kakao.playball.domain.model.channel.Channel;
import com.kakao.playball.ui.camera.CameraActivity;
import com.kakao.playball.ui.player.live.chatting.widget.ChatLayout;

public final class ChatReportHandler implements ChatLayout.ChatLayoutListener {

  public final CameraActivity activity;

  public ChatReportHandler(CameraActivity activity) {
    this.activity = activity;
  }

  // Asks for confirmation before reporting the user behind a chat message.
  @Override
  public void onMessageAction(String nickname, String uuid) {
    CameraActivity activity = this.activity;
    // Both values are required: the message text uses the nickname and the confirm listener uses
    // the uuid. If either is null, no dialog is shown.
    if (nickname != null && uuid != null) {
      // The shared dialog is dismissed first so that the new content replaces whatever is already
      // on screen.
      if (activity.getMessageDialog().isShowing()) {
        activity.getMessageDialog().dismiss();
      }
      MessageDialog dialog = activity.getMessageDialog();
      MessageDialog.Builder builder = new MessageDialog.Builder(activity);
      builder.message = activity.getString(R.string.chat_report_alter_message, nickname);
      String positiveText = activity.getString(R.string.chat_report_alter_positive);
      ChatBanConfirmListener positiveListener = new ChatBanConfirmListener(activity, uuid);
      builder.positiveText = positiveText;
      builder.positiveListener = positiveListener;
      String negativeText = activity.getString(R.string.cancel);
      // Cancel closes the dialog through the shared DialogDismissListener.
      DialogDismissListener negativeListener = DialogDismissListener.INSTANCE;
      builder.negativeText = negativeText;
      builder.negativeListener = negativeListener;
      dialog.showWithBuilder(builder);
    }
  }

  // Asks for confirmation before ignoring the user behind a chat message.
  @Override
  public void onMessageEvent(String nickname, String uuid) {
    CameraActivity activity = this.activity;
    if (nickname != null && uuid != null) {
      if (activity.getMessageDialog().isShowing()) {
        activity.getMessageDialog().dismiss();
      }
      MessageDialog dialog = activity.getMessageDialog();
      MessageDialog.Builder builder = new MessageDialog.Builder(activity);
      // The nickname is formatted into the message, the same way as in onMessageAction.
      builder.message = activity.getString(R.string.chat_ignore_alter_message, nickname);
      String positiveText = activity.getString(R.string.chat_ignore_alter_positive);
      ChatIgnoreConfirmListener positiveListener = new ChatIgnoreConfirmListener(activity, nickname, uuid);
      builder.positiveText = positiveText;
      builder.positiveListener = positiveListener;
      String negativeText = activity.getString(R.string.cancel);
      // Here the cancel button uses NoOpClickListener, whose onClick does nothing itself.
      NoOpClickListener negativeListener = NoOpClickListener.INSTANCE;
      builder.negativeText = negativeText;
      builder.negativeListener = negativeListener;
      dialog.showWithBuilder(builder);
    }
  }

  /**
   * This screen supplies no channel to the chat layout, so this returns null.
   */
  @Override
  public Channel getChannel() {
    return null;
  }
}
