/*
 * Stateless shared click listener that only dismisses the dialog; MyFragment uses it for the
 * no-network alert on profile edit.
 */
package app.ui.my;

import android.content.DialogInterface;

public final class DialogDismissClickListener implements DialogInterface.OnClickListener {
    public static final DialogDismissClickListener INSTANCE = new DialogDismissClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
