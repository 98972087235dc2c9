/*
 * Click listener whose onClick does nothing, shared as one INSTANCE for dialog buttons that need
 * no action of their own.
 */
package app.player.ui;

import android.content.DialogInterface;

public final class NoOpConfirmListener implements DialogInterface.OnClickListener {
    public static final NoOpConfirmListener INSTANCE = new NoOpConfirmListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
