/*
 * Frame pairing an IndexedItem index with a separate integer value field.
 */
package app.event.message;

import app.indexing.IndexedItem;

public class ValueFrame extends IndexedItem {
    public int value = 0;

    public ValueFrame(int index, int value) {
        super(index);
        this.value = value;
    }
}
