package callbacks;

import android.content.DialogInterface;

import app.player.ui.PlayerFragment;

/**
 * The negative button of a login notice that may be cancelled: declining login, which the
 * fragment handles as when the dialog is cancelled. Only action 0 exists.
 */
public final class PlayerDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final Object owner;

    public PlayerDialogClickListener(int action, Object owner) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (action != 0) {
            throw new NullPointerException();
        }
        ((PlayerFragment) owner).onLoginCanceled();
    }
}
