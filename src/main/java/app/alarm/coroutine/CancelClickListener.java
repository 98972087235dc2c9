/*
 * Do-nothing negative-button listener, shared through INSTANCE, used by the channel-open
 * confirmation dialog.
 */
package app.alarm.coroutine;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    public static final CancelClickListener INSTANCE = new CancelClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
