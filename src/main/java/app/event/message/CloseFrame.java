/*
 * Pairs a code, stored as the IndexedItem index, with a reason message.
 */
package app.event.message;

import app.indexing.IndexedItem;

public class CloseFrame extends IndexedItem {
    public final String message;

    public CloseFrame(int code, String reason) {
        super(code);
        this.message = reason;
    }
}
