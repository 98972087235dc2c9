package app.camera.task;

import com.kakao.playball.ui.camera.CameraViewModel;

import app.util.PlayBallUtils;

import h2.Unit;
import h2.n.b.Function1;
import h2.n.c.Intrinsics;
import h2.n.c.Lambda;

/**
 * Error handler that only emits completionEvent. The throwable's content is ignored, and no Failed
 * state is posted.
 */
public final class StreamErrorHandler2 extends Lambda implements Function1<Throwable, Unit> {
	public final CameraViewModel viewModel;

	public StreamErrorHandler2(CameraViewModel viewModel) {
		super(1);
		this.viewModel = viewModel;
	}

	@Override
	public Unit invoke(Throwable it) {
		Intrinsics.e(it, "it");
		PlayBallUtils.emitUnit(this.viewModel.completionEvent);
		return Unit.INSTANCE;
	}
}
