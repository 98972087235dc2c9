/*
 * Refreshes the newly and previously selected tab rows later, after the adapter's selection
 * changes.
 */
package app.emoticon.tabdrag;

public final class NotifyItemsRunnable implements Runnable {
    public final EmoticonSetAdapter adapter;
    public final int newPosition;
    public final int oldPosition;

    public NotifyItemsRunnable(EmoticonSetAdapter adapter, int newPosition, int oldPosition) {
        this.adapter = adapter;
        this.newPosition = newPosition;
        this.oldPosition = oldPosition;
    }

    @Override
    public final void run() {
        EmoticonSetAdapter adapter = this.adapter;
        int newPosition = this.newPosition;
        int oldPosition = this.oldPosition;
        // Each row is rebound in full, because the adapter ignores payloads; if both positions are
        // equal, the one row simply refreshes twice.
        adapter.notifyItemRangeChanged(newPosition, 1, null);
        adapter.notifyItemRangeChanged(oldPosition, 1, null);
    }
}
