package app.camera.task;

import com.kakao.playball.domain.model.cast.ResponseBody;
import com.kakao.playball.ui.camera.CameraViewModel;

import h2.Unit;
import h2.n.b.Function1;
import h2.n.c.Intrinsics;
import h2.n.c.Lambda;

/**
 * Success handler that ignores the response body and returns the camera to the Idle state.
 */
public final class ResponseBodyHandler extends Lambda implements Function1<ResponseBody<Object>, Unit> {
	public final CameraViewModel viewModel;

	public ResponseBodyHandler(CameraViewModel viewModel) {
		super(1);
		this.viewModel = viewModel;
	}

	@Override
	public Unit invoke(ResponseBody<Object> body) {
		Intrinsics.e(body, "it");
		this.viewModel.uiEvent.k(CameraState.Idle.INSTANCE);
		return Unit.INSTANCE;
	}
}
