/*
 * Frame fixed at index zero, constructible only by subclasses or package code.
 */
package app.event.message;

import app.indexing.IndexedItem;

public class ProtectedFrame extends IndexedItem {

    protected ProtectedFrame() {
        super(0);
    }
}
