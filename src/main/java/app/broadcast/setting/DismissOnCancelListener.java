package app.broadcast.setting;

import android.content.DialogInterface;

// use INSTANCE as {@link DialogInterface.OnCancelListener}, it is just like a {@link DialogInterface#dismiss}.
public final class DismissOnCancelListener implements DialogInterface.OnCancelListener {

	/**
	 * The listener holds no state, so one shared instance serves every dialog.
	 */
	public static final DismissOnCancelListener INSTANCE;

	@Override
	public final void onCancel(DialogInterface obj) {
		// Cancelling, for example with back, also dismisses the dialog.
		obj.dismiss();
	}

	static {
		INSTANCE = new DismissOnCancelListener();
	}
}
