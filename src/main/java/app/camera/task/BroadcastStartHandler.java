/*
 * Runs once a broadcast has started. It joins the chat room under the stored nickname, refreshes
 * live stats, starts two repeating timer actions and posts a started message for the UI. The JSON
 * setting it receives is never read.
 */
package app.camera.task;

import g.a.b.recycler.lifecycle.WrappedLiveData;

import com.kakao.playball.AppApplication;
import com.kakao.playball.R;
import com.kakao.playball.ui.camera.CameraViewModel;
import com.kakao.playball.ui.player.viewmodel.chat.ChatViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.google.gson.JsonElement;

public final class BroadcastStartHandler extends Lambda<Unit> implements Function1<JsonElement, Unit> {

  public final CameraViewModel model;
  public final String nickname;
  public final long roomId;

  public BroadcastStartHandler(CameraViewModel model, String nickname, long roomId) {
    super(1);
    this.model = model;
    this.nickname = nickname;
    this.roomId = roomId;
  }

  @Override
  public Unit invoke(JsonElement setting) {
    ChatViewModel chatViewModel = model.getChatViewModel();
    String nickname = this.nickname;
    // The chat access token is taken from the stored password preference keyed by roomId, and it
    // is assigned before joinRoom is called.
    chatViewModel.accessToken = model.settingPref.passwords(roomId).get();
    chatViewModel.joinRoom(nickname);

    // Live stats are loaded once here, ahead of the periodic work scheduled below.
    model.loadLiveStat();
    CameraViewModel first = model;
    // Two repeating tasks are scheduled on the same model: one with first argument 30 running
    // timer action 0, and one with 15 running action 1.
    first.scheduleRepeatingTask(30L, new CameraTimerAction(0, first));
    CameraViewModel second = model;
    second.scheduleRepeatingTask(15L, new CameraTimerAction(1, second));

    app.request.live.CoroutineBuilderEvent<String> messageEvent = model.messageEvent;
    // The message text comes from the application context rather than an activity, so it can be
    // resolved inside the view model.
    String message = AppApplication.Companion.getContext().getString(R.string.broadcast_alert_started_message);
    messageEvent.setValue(message);
    return Unit.INSTANCE;
  }
}
