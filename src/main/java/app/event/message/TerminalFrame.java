/*
 * Shared singleton frame built through IndexedItem's two-argument constructor with zero and one.
 */
package app.event.message;

import app.indexing.IndexedItem;

public final class TerminalFrame extends IndexedItem {
    public TerminalFrame() {
        super(0, 1);
    }

    public static final TerminalFrame INSTANCE = new TerminalFrame();
}
