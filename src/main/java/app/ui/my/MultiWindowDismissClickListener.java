/*
 * Stateless shared click listener that only dismisses the dialog; used by the alert shown when
 * broadcasting is refused in multi-window mode.
 */
package app.ui.my;

import android.content.DialogInterface;

public final class MultiWindowDismissClickListener implements DialogInterface.OnClickListener {
    public static final MultiWindowDismissClickListener INSTANCE = new MultiWindowDismissClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
