/*
 * Frame built from an index, which is passed on to IndexedItem.
 */
package app.event.message;

import app.indexing.IndexedItem;

public class PairFrame extends IndexedItem {
    public PairFrame(int index, int value) {
        super(index);
    }
}
