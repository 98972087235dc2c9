/*
 * Forwards a tap on the card's close image to the owning holder's CloseListener. The listener is
 * read at click time, and the tap is ignored when none is set.
 */
package app.ui.broadcast.menu;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {

    public final ChannelCardViewHolder owner;

    @Override
    public final void onClick(View view) {
        if (owner.closeListener != null) {
            owner.closeListener.onClose();
        }
    }

    public CloseClickListener(final ChannelCardViewHolder owner) {
        this.owner = owner;
    }
}
