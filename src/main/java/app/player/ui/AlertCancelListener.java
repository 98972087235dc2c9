/*
 * Releases the fragment's player when a dialog is cancelled; PlayerLinkHandler sets it as the
 * cancel listener of its mobile data warning.
 */
package app.player.ui;

import android.content.DialogInterface;

public final class AlertCancelListener implements DialogInterface.OnCancelListener {
    public final PlayerFragment fragment;

    public AlertCancelListener(PlayerFragment playerFragment) {
        this.fragment = playerFragment;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        this.fragment.releasePlayer();
    }
}
