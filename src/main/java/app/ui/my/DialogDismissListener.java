/*
 * Stateless shared dismiss listener that calls dismiss on the dialog it is given; set on the
 * profile-change confirmation.
 */
package app.ui.my;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    public static final DialogDismissListener INSTANCE = new DialogDismissListener();

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
    }
}
