/*
 * Dialog button listener whose owner is a PlayerFragment: action 0 marks it visible and starts its
 * player view, and action 1 releases the player. The which argument is ignored, and any other
 * index throws NullPointerException.
 */
package app.player.ui;

import android.content.DialogInterface;

import app.databinding.PlayerBinding;

/**
 * Dialog button listener for {@link PlayerFragment}, chosen by action index.
 */
public final class YesNoDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final Object owner;

    public YesNoDialogClickListener(int action, Object obj) {
        this.action = action;
        this.owner = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int action = this.action;
        if (action != 0) {
            if (action == 1) {
                ((PlayerFragment) this.owner).releasePlayer();
            } else {
                throw null;
            }
        } else {
            PlayerFragment playerFragment = (PlayerFragment) this.owner;
            // wasVisible is set before play is called, so it is already true while playback
            // starts.
            playerFragment.wasVisible = true;
            ((PlayerBinding) playerFragment.getBinding()).tvPlayerView.play();
        }
    }
}
