/*
 * Error callback that first emits the view model's completion event, then, for a NetworkException,
 * turns the parsed error body into a message, and finally posts Failed to the UI state. Only a
 * status of exactly "500" shows the server's own message. Any other status, a null status, or a
 * body that fails to parse shows the message of a fallback model with status Unknown.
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

public final class NetworkErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
	public final CameraViewModel viewModel;

	public NetworkErrorHandler(CameraViewModel viewModel) {
		super(1);
		this.viewModel = viewModel;
	}

	@Override
	public Unit invoke(Throwable throwable) {
		ErrorModel fallback;
		Intrinsics.checkNotNullParameter(throwable, "throwable");
		PlayBallUtils.emitUnit(this.viewModel.completionEvent);
		// Other throwable types post no message but still reach Failed.
		if (throwable instanceof NetworkException) {
			try {
				ErrorModel errorModel = ((NetworkException) throwable).parseBody(ErrorModel.class);
				if (Intrinsics.areEqual("500", errorModel.getStatus())) {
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

		this.viewModel.uiEvent.setValue(CameraState.Failed.INSTANCE);
		return Unit.INSTANCE;
	}
}
