/*
 * Lets TabDragCallback query whether a trash target exists, toggle its highlight and signal drags.
 */
package app.emoticon.tabdrag;

public interface TabDragListener {
    void onDragStarted();
    boolean isTrashAvailable();
    void setTrashHighlighted(boolean highlighted);
}
