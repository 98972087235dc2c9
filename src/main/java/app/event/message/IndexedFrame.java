/*
 * Passes index to IndexedItem but stores value in its own public index field.
 */
package app.event.message;

import app.indexing.IndexedItem;

public class IndexedFrame extends IndexedItem {
    public int index = 1;

    public IndexedFrame(int index, int value) {
        super(index);
        this.index = value;
    }
}
