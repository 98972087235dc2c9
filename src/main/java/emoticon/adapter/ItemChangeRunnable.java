/*
 * Defers the rebind of one download row: when run, it notifies a change to exactly one item at the
 * stored adapter position with a null payload.
 */
package emoticon.adapter;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemChangeRunnable implements Runnable {
    public final EmoticonDownloadAdapter adapter;
    public final int          position;

    @Override
    public final void run() {
        RecyclerView.Adapter recyclerAdapter = this.adapter;
        int i = this.position;
        recyclerAdapter.notifyItemRangeChanged(i, 1, null);
    }

    public ItemChangeRunnable(EmoticonDownloadAdapter emoticonDownloadAdapter, int i) {
        this.adapter = emoticonDownloadAdapter;
        this.position = i;
    }
}
