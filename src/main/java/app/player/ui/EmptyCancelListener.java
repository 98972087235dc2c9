/*
 * Shared cancel listener that does nothing; LoginAlertObserver uses it for login alerts that are
 * not cancelable.
 */
package app.player.ui;

import android.content.DialogInterface;

public final class EmptyCancelListener implements DialogInterface.OnCancelListener {
    public static final EmptyCancelListener INSTANCE = new EmptyCancelListener();

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
    }
}
