/*
 * Dialog button handler that only dismisses the dialog it was clicked in; one shared instance is
 * enough since it holds no state.
 */
package ui.player.live.detail;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override
    public final void onClick(final DialogInterface dialog, final int n) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();
    }
}
