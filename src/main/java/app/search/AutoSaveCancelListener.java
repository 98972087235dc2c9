/*
 * Supplies one shared do-nothing click listener, which SearchFragment sets as the cancel action of
 * its auto-save confirmation dialog.
 */
package app.search;

import android.content.DialogInterface;

public final class AutoSaveCancelListener implements DialogInterface.OnClickListener {
    public static final AutoSaveCancelListener INSTANCE = new AutoSaveCancelListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
