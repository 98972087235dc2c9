package app.camera.task;

import com.kakao.playball.ui.camera.CameraViewModel;

import app.util.PlayBallUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Any error emits the completion event, and the throwable itself is ignored.
 */
public final class CastStopErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
   public final CameraViewModel viewModel;

   public CastStopErrorHandler(CameraViewModel viewModel) {
      super(1);
      this.viewModel = viewModel;
   }

   @Override
   public Unit invoke(Throwable error) {
      PlayBallUtils.emitUnit(this.viewModel.completionEvent);
      return Unit.INSTANCE;
   }
}
