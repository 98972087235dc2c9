/*
 * Callback for room data. When the room has a group id, it stores it in the stream info and
 * launches a live link registration request, wiring RegisterResultHandler for success and
 * NetworkErrorHandler for errors. Without a group id it fires the completion event instead.
 */
package app.camera.task;

import androidx.lifecycle.ViewModelKt;

import com.kakao.playball.domain.model.cast.RoomData;
import com.kakao.playball.ui.camera.CameraViewModel;

import app.video.model.BroadcastStat;

import app.util.PlayBallUtils;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.BuildersKt;

import app.request.CoroutineBuilder;
import app.coroutine.RequestLaunch;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScope;

public final class RoomDataHandler extends Lambda<Unit> implements Function1<RoomData, Unit> {

  public final CameraViewModel model;

  public RoomDataHandler(CameraViewModel model) {
    super(1);
    this.model = model;
  }

  @Override
  public Unit invoke(RoomData roomData) {
    String groupid = roomData.getGroupid();
    if (groupid != null) {
      BroadcastStat current = model.streamInfo;
      // The group id is written into streamInfo before the request fields are read back, so the
      // request carries the new group id.
      current.groupId = groupid;

      CameraViewModel viewModel = model;
      BroadcastStat streamInfo = viewModel.streamInfo;
      // Channel, group and token all come from the same streamInfo object that was just updated.
      long channelId = streamInfo.channelId;
      String groupId = streamInfo.groupId;
      String tokenId = streamInfo.tokenId;
      // The password is only sent when one is set for the channel.
      String password;
      // When needPassword is false, the stored password is never read. A null stored password also
      // falls back to the empty string.
      if (!viewModel.settingPref.needPassword(channelId).get()
          || (password = viewModel.settingPref.passwords(channelId).get()) == null) {
        password = "";
      }

      
      CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
      CoroutineBuilder builder = TaskRequests.registerLiveLinkRequest(viewModel, groupId, tokenId, channelId, password);
      builder.setOnSuccess(new RegisterResultHandler(viewModel));
      builder.setOnError(new NetworkErrorHandler(viewModel));
      // The request runs in viewModelScope, so it is cancelled when the view model is cleared.
      app.coroutine.RequestLaunchKtKt.launch(builder, scope);
    } else {
      PlayBallUtils.call(model.completionEvent);
    }
    return Unit.INSTANCE;
  }
}
