/*
 * Forwards a cancel of the dialog it is attached to to the fragment's onLoginCanceled;
 * KatzLoginHandler attaches it to the login dialog.
 */
package app.player.ui;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final PlayerFragment fragment;

    public DialogCancelListener(PlayerFragment playerFragment) {
        this.fragment = playerFragment;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        fragment.onLoginCanceled();
    }
}
