/*
 * Stores an index; if the flag's lowest bit is set, the index becomes -1.
 */
package app.indexing;

public abstract class IndexedItem {
    public int index;

    public IndexedItem(int index) {
        this.index = index;
    }

    public IndexedItem(int index, int flag) {
        this.index = (flag & 1) != 0 ? -1 : index;
    }
}
