/*
 * Handles a dialog button by opening the fragment's broadcast terms dialog and then dismissing the
 * clicked dialog.
 */
package app.broadcast.setting;

import android.content.DialogInterface;

/**
 * Using [BroadcastSettingFragment#openBroadcastTerms] as {@link DialogInterface.OnClickListener}.
 * @see #onClick(DialogInterface, int)
 */
public final class TermsDialogClickListener implements DialogInterface.OnClickListener {
	public final BroadcastSettingFragment fragment;

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The terms dialog is requested before the clicked dialog is dismissed.
		fragment.openBroadcastTerms();
		dialog.dismiss();
	}

	public TermsDialogClickListener(BroadcastSettingFragment this_) {
		fragment = this_;
	}
}
