/*
 * Callback bound to a CameraActivity that turns a padding value into the chat view's first
 * padding, less one dp.
 */
package app.camera.task;

import com.kakao.playball.ui.camera.CameraActivity;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ChatPaddingReference extends kotlin.jvm.internal.Lambda<Unit> implements Function1<Integer, Unit> {
	public final Object receiver;

	public ChatPaddingReference(CameraActivity cameraActivity) {
		super(1);
		this.receiver = cameraActivity;
	}

	@Override
	public Unit invoke(Integer padding) {
		int firstPadding = padding.intValue();
		CameraActivity activity = (CameraActivity) this.receiver;
		// Subtracts the activity's one-dp size; for example, padding 48 with a one-dp size of 3
		// gives 45.
		activity.getBinding().chatView.setFirstPadding(firstPadding - activity.getOneDpSize());
		return Unit.INSTANCE;
	}
}
