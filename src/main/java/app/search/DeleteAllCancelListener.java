/*
 * Supplies one shared do-nothing click listener, which SearchFragment sets as the cancel action of
 * its clear-all-history dialog.
 */
package app.search;

import android.content.DialogInterface;

public final class DeleteAllCancelListener implements DialogInterface.OnClickListener {
    public static final DeleteAllCancelListener INSTANCE = new DeleteAllCancelListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
