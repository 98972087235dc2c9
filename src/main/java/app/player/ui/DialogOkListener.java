/*
 * Dialog button listener whose mode 0 releases the owning PlayerFragment's player. It never reads
 * the button index i, so every button it is attached to does the same.
 */
package app.player.ui;

import android.content.DialogInterface;

public final class DialogOkListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Object owner;

    public DialogOkListener(int i, Object obj) {
        mode = i;
        owner = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch(mode) {
            case 0:
                ((PlayerFragment) owner).releasePlayer();
                return;
            default:
                throw null;
        }
    }
}
