/*
 * Callback bound to a CameraActivity that shows each message string it receives as a toast on that
 * activity.
 */
package app.camera.task;

import com.kakao.playball.ui.camera.CameraActivity;

import app.coroutine.ContextExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.AdaptedFunctionReference;
import kotlin.jvm.internal.Intrinsics;

public final class ToastViewModelReference extends kotlin.jvm.internal.Lambda<Unit> implements Function1<String, Unit> {
	public final Object receiver;

	public ToastViewModelReference(CameraActivity cameraActivity) {
		super(1);
		this.receiver = cameraActivity;
	}

	@Override
	public Unit invoke(String message) {
		// A null message throws before any toast is shown.
		Intrinsics.checkNotNullParameter(message, "p0");
		ContextExtensionsKt.showToast((CameraActivity) this.receiver, message);
		return Unit.INSTANCE;
	}
}
