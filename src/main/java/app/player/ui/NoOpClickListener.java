/*
 * Shared stateless click listener whose onClick does nothing, for dialog buttons that need no
 * extra action.
 */
package app.player.ui;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
