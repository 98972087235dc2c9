/*
 * Success callback for a broadcast update response. It moves the camera UI state to Stopped, posts
 * the updated message string and reloads live stats. The response body is ignored.
 */
package app.camera.task;

import g.a.b.recycler.lifecycle.WrappedLiveData;

import com.kakao.playball.AppApplication;
import com.kakao.playball.R;
import com.kakao.playball.domain.model.cast.ResponseBody;
import com.kakao.playball.ui.camera.CameraViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BroadcastUpdateHandler extends Lambda<Unit> implements Function1<ResponseBody<Object>, Unit> {

  public final CameraViewModel model;

  public BroadcastUpdateHandler(CameraViewModel model) {
    super(1);
    this.model = model;
  }

  @Override
  public Unit invoke(ResponseBody<Object> data) {
    // The Stopped state is published before the message is posted and the stats are reloaded.
    model.uiEvent.setValue(CameraState.Stopped.INSTANCE);
    app.request.live.CoroutineBuilderEvent<String> messageEvent = model.messageEvent;
    String message = AppApplication.Companion.getContext().getString(R.string.broadcast_alert_updated_message);
    messageEvent.setValue(message);
    model.loadLiveStat();
    return Unit.INSTANCE;
  }
}
