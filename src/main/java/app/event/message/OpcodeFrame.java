/*
 * Frame carrying a single integer, stored as the IndexedItem index.
 */
package app.event.message;

import app.indexing.IndexedItem;

public class OpcodeFrame extends IndexedItem {
    public OpcodeFrame(int value) {
        super(value);
    }
}
