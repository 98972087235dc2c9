/*
 * Shared do-nothing listener for the OK button of the alert that AlarmFragment shows on a
 * section-header click.
 */
package app.alarm.coroutine;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
