/*
 * Shared click listener that ignores every click, exposed as a single INSTANCE for dialog buttons
 * that need no action of their own.
 */
package app.player.ui;

import android.content.DialogInterface;

public final class NoOpClickListener2 implements DialogInterface.OnClickListener {
    public static final NoOpClickListener2 INSTANCE = new NoOpClickListener2();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
