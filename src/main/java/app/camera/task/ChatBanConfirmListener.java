/*
 * Positive-button handler of the report confirmation dialog. It dismisses the dialog, then reports
 * the stored user uuid through the LiveChat connection held by the chat view model.
 */
package app.camera.task;

import android.content.DialogInterface;

import com.zenlenex.libdchat.model.livechat.LiveChat;
import com.kakao.playball.ui.camera.CameraActivity;
import com.kakao.playball.ui.camera.CameraViewModel;
import com.kakao.playball.ui.player.viewmodel.chat.ChatViewModel;

public final class ChatBanConfirmListener implements DialogInterface.OnClickListener {

  public final CameraActivity activity;
  public final String uuid;

  public ChatBanConfirmListener(CameraActivity activity, String uuid) {
    this.activity = activity;
    this.uuid = uuid;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    // The view model is looked up from the activity at click time, not when the listener is built.
    CameraViewModel viewModel = activity.getViewModel();
    String uuid = this.uuid;
    ChatViewModel chatViewModel = viewModel.getChatViewModel();
    LiveChat liveChat = chatViewModel.liveChat;
    // If the chat has no LiveChat connection yet, the click just closes the dialog and reports
    // nothing.
    if (liveChat != null) {
      liveChat.reportBadUser(uuid);
    }
  }
}
