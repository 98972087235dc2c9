package callbacks;

import android.content.DialogInterface;

import app.player.ui.PlayerFragment;

/**
 * Cancelling a login notice that may be cancelled declines login. Only action 0 exists.
 */
public final class PlayerDialogCancelListener implements DialogInterface.OnCancelListener {
    public final int action;
    public final Object owner;

    public PlayerDialogCancelListener(int action, Object owner) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (action != 0) {
            throw new NullPointerException();
        }
        ((PlayerFragment) owner).onLoginCanceled();
    }
}
