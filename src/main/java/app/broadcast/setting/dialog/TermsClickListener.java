/*
 * Forwards a click on an item holder to the holder's item click listener, passing the holder's
 * position, and does nothing when no listener is set.
 */
package app.broadcast.setting.dialog;

import android.view.View;

public final class TermsClickListener implements View.OnClickListener {
    public final ItemSelectViewHolder dialog;

    public TermsClickListener(ItemSelectViewHolder dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ItemSelectDialog.OnItemClickListener listener = dialog.itemClickListener;
        if (listener != null) {
            listener.onItemClick(dialog.getPosition());
        }
    }
}
