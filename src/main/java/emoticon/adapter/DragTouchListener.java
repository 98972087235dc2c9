/*
 * Starts a drag from a row's handle: a touch-down marks the edit adapter as dragging and hands the
 * row's holder to the adapter's drag callback.
 */
package emoticon.adapter;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class DragTouchListener implements View.OnTouchListener {
    public final EmoticonEditAdapter      holder;
    public final RecyclerView.ViewHolder viewHolder;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        EmoticonEditAdapter  emoticonEditAdapter = this.holder;
        RecyclerView.ViewHolder itemHolder       = this.viewHolder;
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            emoticonEditAdapter.dragging = true;
            emoticonEditAdapter.dragCallback.onItemSelected(itemHolder);
        }
        // Returning false leaves the event unconsumed, so the view's other touch handling still
        // receives it.
        return false;
    }

    public DragTouchListener(EmoticonEditAdapter emoticonEditAdapter, RecyclerView.ViewHolder itemHolder) {
        this.holder = emoticonEditAdapter;
        this.viewHolder = itemHolder;
    }
}
