package app.player.ui;

import android.content.DialogInterface;

/**
 * Stateless listener shared through INSTANCE; the click adds no action of its own.
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
