/*
 * Shared stateless button listener that only dismisses the dialog whose button was pressed. The
 * button index is ignored, so one INSTANCE serves any dialog.
 */
package app.setting.coroutine;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class DialogCloseClickListener implements DialogInterface.OnClickListener {
    public static final DialogCloseClickListener INSTANCE = new DialogCloseClickListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        dialogInterface.dismiss();
    }
}
