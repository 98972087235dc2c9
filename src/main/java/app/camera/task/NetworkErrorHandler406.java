/*
 * Error callback that emits the view model's completion event and, for a NetworkException, posts a
 * message to messageEvent without changing the UI state. A parsed status of exactly "406" shows
 * the server's message. Any other status, including null, or a body that fails to parse shows the
 * message of a fallback model built with status Unknown.
 */
package app.camera.task;

import com.kakao.playball.network.exception.NetworkException;
import com.kakao.playball.ui.camera.CameraViewModel;

import com.kakao.playball.ui.camera.model.ErrorModel;
import app.util.PlayBallUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NetworkErrorHandler406 extends Lambda<Unit> implements Function1<Throwable, Unit> {
	public final CameraViewModel viewModel;

	public NetworkErrorHandler406(CameraViewModel viewModel) {
		super(1);
		this.viewModel = viewModel;
	}

	@Override
	public Unit invoke(Throwable throwable) {
		ErrorModel fallback;
		Intrinsics.checkNotNullParameter(throwable, "throwable");
		PlayBallUtils.emitUnit(this.viewModel.completionEvent);
		// Throwables other than NetworkException only emit the completion event.
		if (throwable instanceof NetworkException) {
			try {
				ErrorModel errorModel = ((NetworkException) throwable).parseBody(ErrorModel.class);
				if (Intrinsics.areEqual("406", errorModel.getStatus())) {
					this.viewModel.messageEvent.setValue(errorModel.getMessage());
				} else {
					ErrorModel.Builder builder = new ErrorModel.Builder();
					builder.status("Unknown");
					fallback = builder.build();
					this.viewModel.messageEvent.setValue(fallback.getMessage());
				}
			} catch (Exception e) {
				ErrorModel.Builder builder = new ErrorModel.Builder();
				builder.status("Unknown");
				fallback = builder.build();
				this.viewModel.messageEvent.setValue(fallback.getMessage());
			}
		}

		return Unit.INSTANCE;
	}
}
