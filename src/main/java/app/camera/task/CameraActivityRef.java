package app.camera.task;

import com.kakao.playball.ui.camera.CameraActivity;

import h2.Unit;
import h2.n.b.Function1;
import h2.n.c.Intrinsics;
import h2.n.c.Lambda;

/**
 * On each Unit event, switches the activity's broadcast UI on.
 */
public final class CameraActivityRef extends Lambda implements Function1<Unit, Unit> {
	public final CameraActivity activity;

	public CameraActivityRef(CameraActivity activity) {
		super(1);
		this.activity = activity;
	}

	@Override
	public Unit invoke(Unit it) {
		Intrinsics.e(it, "it");

		CameraActivity cameraActivity = this.activity;
		cameraActivity.updateBroadcastUi(true);

		return Unit.INSTANCE;
	}
}
