/*
 * Positive-button handler of the ignore confirmation dialog. It passes the stored nickname and
 * uuid to the chat view model's ignoreUser. Unlike the report handler, it does not dismiss the
 * dialog itself.
 */
package app.camera.task;

import android.content.DialogInterface;

import com.kakao.playball.ui.camera.CameraActivity;
import com.kakao.playball.ui.camera.CameraViewModel;

public final class ChatIgnoreConfirmListener implements DialogInterface.OnClickListener {

  public final CameraActivity activity;
  public final String nickname;
  public final String uuid;

  public ChatIgnoreConfirmListener(CameraActivity activity, String nickname, String uuid) {
    this.activity = activity;
    this.nickname = nickname;
    this.uuid = uuid;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    CameraViewModel viewModel = activity.getViewModel();
    String nickname = this.nickname;
    String uuid = this.uuid;
    viewModel.getChatViewModel().ignoreUser(nickname, uuid);
  }
}
