package app.event.message;

import app.indexing.IndexedItem;

/**
 * Frame that has String type as the payload
 */
public class TextFrame extends IndexedItem {
    /**
     * Public and not final, so the text can be replaced after construction.
     */
    public String text;

    public TextFrame(int index, String frame) {
        super(index);
        this.text = frame;
    }
}
