/*
 * Carries a code as the IndexedItem index plus a boxed count.
 */
package app.event.message;

import app.indexing.IndexedItem;

public class CountFrame extends IndexedItem {

    public Long count;

    public CountFrame(int code, Long count, String reason) {
        super(code);
        this.count = count;
    }
}
