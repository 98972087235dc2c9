/*
 * Error callback that ignores the Throwable and fires the camera model's completion event, exactly
 * as ErrorHandler does.
 */
package app.camera.task;

import app.util.PlayBallUtils;

import com.kakao.playball.ui.camera.CameraViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StreamErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {

  public final CameraViewModel model;

  public StreamErrorHandler(CameraViewModel model) {
    super(1);
    this.model = model;
  }

  @Override
  public Unit invoke(Throwable error) {
    PlayBallUtils.call(model.completionEvent);
    return Unit.INSTANCE;
  }
}
