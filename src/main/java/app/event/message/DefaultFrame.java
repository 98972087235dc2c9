/*
 * Base frame fixed at index zero, constructible from subclasses or package code.
 */
package app.event.message;

import app.indexing.IndexedItem;

public class DefaultFrame extends IndexedItem {
    protected DefaultFrame() {
        super(0);
    }
}
