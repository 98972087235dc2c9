package app.player.ui;

import android.content.DialogInterface;

/**
 * Stateless listener shared through INSTANCE; dismisses the dialog whichever button was pressed.
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
