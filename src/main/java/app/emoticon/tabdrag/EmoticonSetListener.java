/*
 * Callbacks the tab strip's drag handling uses to move, select, remove or pend tabs.
 */
package app.emoticon.tabdrag;

public interface EmoticonSetListener {
    void onItemMoved(int i, int j);

    void onItemSelected(int i);

    void onItemRemoved(int i);

    void setPendingPosition(int i);
}
