/*
 * Shared do-nothing dismiss listener, set on the header alert so that dismissal triggers no
 * further action.
 */
package app.alarm.coroutine;

import android.content.DialogInterface;

public final class NoOpDismissListener implements DialogInterface.OnDismissListener {
    public static final NoOpDismissListener INSTANCE = new NoOpDismissListener();

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
    }
}
