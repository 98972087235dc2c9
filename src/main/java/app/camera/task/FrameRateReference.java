package app.camera.task;

import com.kakao.playball.ui.camera.CameraActivity;

import app.ui.broadcast.menu.LiveControls;

import h2.Unit;
import h2.n.b.Function1;
import h2.n.c.FunctionReferenceImpl;
import h2.n.c.Intrinsics;

/**
 * Shows the frame rate on the live controls. It is skipped while liveControls is null, but
 * frameRateText itself is not checked.
 */
public final class FrameRateReference extends FunctionReferenceImpl implements Function1<String, Unit> {
	public FrameRateReference(CameraActivity cameraActivity) {
		super(1, cameraActivity, CameraActivity.class, "onFrameRate", "onFrameRate(Ljava/lang/String;)V", 0);
	}

	@Override
	public Unit invoke(String frameRate) {
		Intrinsics.e(frameRate, "p0");
		LiveControls controls = ((CameraActivity) this.receiver).liveControls;
		if (controls != null) {
			controls.binding.frameRateText.setText(frameRate);
		}

		return Unit.INSTANCE;
	}
}
