/*
 * Bound function reference that forwards each message string to the CameraActivity's
 * onNotifyMessage.
 */
package app.camera.task;

import com.kakao.playball.ui.camera.CameraActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class NotifyMessageReference extends FunctionReferenceImpl implements Function1<String, Unit> {
	public NotifyMessageReference(CameraActivity cameraActivity) {
		// The name and JVM signature passed here describe the target for reflection; invoke calls
		// the method directly on the stored receiver.
		super(1, cameraActivity, CameraActivity.class, "onNotifyMessage", "onNotifyMessage(Ljava/lang/String;)V", 0);
	}

	@Override
	public Unit invoke(String message) {
		Intrinsics.checkNotNullParameter(message, "p0");
		((CameraActivity) this.receiver).onNotifyMessage(message);
		return Unit.INSTANCE;
	}
}
