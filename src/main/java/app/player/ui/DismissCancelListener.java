/*
 * Shared, stateless cancel listener whose onCancel does nothing, so cancelling the dialog adds no
 * action of its own.
 */
package app.player.ui;

import android.content.DialogInterface;

public final class DismissCancelListener implements DialogInterface.OnCancelListener {
    public static final DismissCancelListener INSTANCE = new DismissCancelListener();

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
    }
}
