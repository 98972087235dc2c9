package emoticon.edit;

import android.util.Log;
import android.view.VelocityTracker;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import emoticon.callback.ViewHolderListener;

/**
 * Starts a drag on the given holder through the fragment's ItemTouchHelper; a null holder or a
 * missing helper does nothing.
 */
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
                boolean dragEnabled = true;
                // the upper byte range of the movement flags holds the drag directions
                if ((helper.mCallback.d(helper.mRecyclerView, viewHolder) & 16711680) == 0) {
                    dragEnabled = false;
                }
                if (!dragEnabled) {
                    // Each failed check only logs, and the drag is not started.
                    Log.e("ItemTouchHelper", "Start drag has been called but dragging is not enabled");
                } else if (viewHolder.itemView.getParent() != helper.mRecyclerView) {
                    Log.e("ItemTouchHelper", "Start drag has been called with a view holder which is not a child of the RecyclerView which is controlled by this ItemTouchHelper.");
                } else {
                    // Any old tracker is recycled before a new one is obtained, so only one
                    // tracker is held at a time.
                    VelocityTracker velocityTracker = helper.mVelocityTracker;
                    if (velocityTracker != null) {
                        velocityTracker.recycle();
                    }
                    helper.mVelocityTracker = VelocityTracker.obtain();
                    helper.i = 0.0f;
                    helper.h = 0.0f;
                    helper.s(viewHolder, 2);
                }
            }
        }
    }
}
