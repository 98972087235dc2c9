/*
 * Handles a tap on a bottom sheet row: it passes the bound item's id to the listener stored in
 * PlayBallUtils.bottomSheetListener, if one is set, then calls PlayBallUtils.clearPlayer.
 */
package app.ui.bottomsheet;

import android.view.View;

import app.util.PlayBallUtils;

public final class ItemClickListener implements View.OnClickListener {
    public final BottomSheetFragment.ItemViewHolder holder;

    public ItemClickListener(BottomSheetFragment.ItemViewHolder itemViewHolder) {
        this.holder = itemViewHolder;
    }

    @Override
    public final void onClick(View view) {
        OnItemSelectedListener onItemSelectedListener;
        BottomSheetItem bottomSheetItem = this.holder.item;
        // A holder that has not been bound yet has no item, and a tap on it does nothing.
        if (bottomSheetItem != null) {
            int id = bottomSheetItem.id;
            onItemSelectedListener = PlayBallUtils.bottomSheetListener;
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(id);
            }
            // This call runs even when no listener is set.
            PlayBallUtils.clearPlayer();
        }
    }
}
