/*
 * Callback bound to a CameraActivity that writes the encoder frame-rate text into the live
 * controls' text view.
 */
package app.camera.task;

import com.kakao.playball.ui.camera.CameraActivity;

import app.ui.broadcast.menu.LiveControls;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class FrameRateReference extends kotlin.jvm.internal.Lambda<Unit> implements Function1<String, Unit> {
	public final Object receiver;

	public FrameRateReference(CameraActivity cameraActivity) {
		super(1);
		this.receiver = cameraActivity;
	}

	@Override
	public Unit invoke(String frameRate) {
		// A null string throws here before any view is read.
		Intrinsics.checkNotNullParameter(frameRate, "p0");
		LiveControls controls = ((CameraActivity) this.receiver).liveControls;
		// The live controls may be absent, in which case the value is dropped without error.
		if (controls != null) {
			controls.binding.textEncFps.setText(frameRate);
		}

		return Unit.INSTANCE;
	}
}
