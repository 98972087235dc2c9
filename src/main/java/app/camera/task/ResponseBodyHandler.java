/*
 * Success callback that ignores the response body's contents and posts Idle to the view model's UI
 * state.
 */
package app.camera.task;

import com.kakao.playball.domain.model.cast.ResponseBody;
import com.kakao.playball.ui.camera.CameraViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResponseBodyHandler extends Lambda<Unit> implements Function1<ResponseBody<Object>, Unit> {
	public final CameraViewModel viewModel;

	public ResponseBodyHandler(CameraViewModel viewModel) {
		super(1);
		this.viewModel = viewModel;
	}

	@Override
	public Unit invoke(ResponseBody<Object> body) {
		// A null body still throws here, before Idle is posted.
		Intrinsics.checkNotNullParameter(body, "it");
		this.viewModel.uiEvent.setValue(CameraState.Idle.INSTANCE);
		return Unit.INSTANCE;
	}
}
