/*
 * Cancel listener that releases the PlayerFragment's player when its dialog is cancelled. Only
 * kind 0 acts; kind 1 and every other value throw a NullPointerException on cancel.
 */
package app.player.ui;

import android.content.DialogInterface;

public final class ReleasePlayerCancelListener implements DialogInterface.OnCancelListener {

    public final int kind;
    public final Object target;

    public ReleasePlayerCancelListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        switch(kind) {
            case 0:
                ((PlayerFragment) target).releasePlayer();
                return;
            case 1:
                throw null;
            default: {
                throw null;
            }
        }
    }
}
