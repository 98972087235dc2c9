/*
 * Error callback that only emits the view model's completion event; whatever the throwable, it
 * posts no message and leaves the UI state unchanged.
 */
package app.camera.task;

import com.kakao.playball.ui.camera.CameraViewModel;

import app.util.PlayBallUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StreamErrorHandler2 extends Lambda<Unit> implements Function1<Throwable, Unit> {
	public final CameraViewModel viewModel;

	public StreamErrorHandler2(CameraViewModel viewModel) {
		super(1);
		this.viewModel = viewModel;
	}

	@Override
	public Unit invoke(Throwable it) {
		// A null throwable throws before the event is emitted.
		Intrinsics.checkNotNullParameter(it, "it");
		PlayBallUtils.emitUnit(this.viewModel.completionEvent);
		return Unit.INSTANCE;
	}
}
