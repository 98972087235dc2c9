/*
 * Passes the edit adapter's drag request to the fragment's ItemTouchHelper: a non-null holder
 * starts a drag, and nothing happens if the holder is null or the helper is not set.
 */
package emoticon.edit;


import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import emoticon.callback.ViewHolderListener;

public final class DragStartCallback  implements ViewHolderListener {
    public final EmoticonEditFragment fragment;

    public DragStartCallback(EmoticonEditFragment emoticonEditFragment) {
        this.fragment = emoticonEditFragment;
    }

    @Override
    public void onItemSelected(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder != null) {
            ItemTouchHelper helper = this.fragment.itemTouchHelper;
            if (helper != null) {
                helper.startDrag(viewHolder);
            }
        }
    }
}
