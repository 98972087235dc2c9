/*
 * One-argument callback bound to a CameraActivity that opens the broadcast setting screen, with
 * the flag set to true, on every Unit it receives.
 */
package app.camera.task;

import com.kakao.playball.ui.camera.CameraActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CameraActivityRef extends Lambda<Unit> implements Function1<Unit, Unit> {
	public final CameraActivity activity;

	public CameraActivityRef(CameraActivity activity) {
		super(1);
		this.activity = activity;
	}

	@Override
	public Unit invoke(Unit it) {
		// A null argument throws here before the screen is touched.
		Intrinsics.checkNotNullParameter(it, "it");

		CameraActivity cameraActivity = this.activity;
		cameraActivity.showBroadcastSettingScreen(true);

		return Unit.INSTANCE;
	}
}
