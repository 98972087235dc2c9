/*
 * Shared dialog button listener that dismisses whichever dialog was clicked, whatever the button;
 * a null dialog fails the parameter check first.
 */
package app.broadcast.setting.dialog;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class DismissOnClickListener implements DialogInterface.OnClickListener {

    public static final DismissOnClickListener INSTANCE = new DismissOnClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();
    }
}
