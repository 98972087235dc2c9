/*
 * Shared stateless dismiss listener that calls dismiss() on the dialog being dismissed.
 * SettingEventHandler attaches INSTANCE to the sign-out message dialog.
 */
package app.setting.coroutine;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public static final DialogDismissListener INSTANCE = new DialogDismissListener();

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "obj");
        dialogInterface.dismiss();
    }
}
