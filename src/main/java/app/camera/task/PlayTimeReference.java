/*
 * Callback bound to a CameraActivity that shows the elapsed live-time string in the live controls'
 * time view.
 */
package app.camera.task;

import android.widget.TextView;

import com.kakao.playball.ui.camera.CameraActivity;

import app.ui.broadcast.menu.LiveControls;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class PlayTimeReference extends kotlin.jvm.internal.Lambda<Unit> implements Function1<String, Unit> {
	public final Object receiver;

	public PlayTimeReference(CameraActivity cameraActivity) {
		super(1);
		this.receiver = cameraActivity;
	}

	@Override
	public Unit invoke(String playTime) {
		Intrinsics.checkNotNullParameter(playTime, "p0");
		LiveControls controls = ((CameraActivity) this.receiver).liveControls;
		// Both the controls and the time view are null-checked, so an update that arrives before
		// either exists is silently dropped.
		if (controls != null) {
			TextView playTimeView = controls.binding.textLiveTime;
			if (playTimeView != null) {
				playTimeView.setText(playTime);
			}
		}

		return Unit.INSTANCE;
	}
}
