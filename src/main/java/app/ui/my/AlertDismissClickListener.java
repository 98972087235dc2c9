/*
 * Stateless shared click listener that only dismisses the dialog; MyFragment uses it for the
 * no-network alert before a broadcast.
 */
package app.ui.my;

import android.content.DialogInterface;

public final class AlertDismissClickListener implements DialogInterface.OnClickListener {
    public static final AlertDismissClickListener INSTANCE = new AlertDismissClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
