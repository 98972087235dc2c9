/*
 * Mutable menu entry: the id passed to the selection listener, an optional icon, the title text
 * and a selected flag that renders as the row's selected state.
 */
package app.ui.bottomsheet;

import android.graphics.drawable.Drawable;

public class BottomSheetItem {
    public int id;
    public Drawable icon;
    public boolean selected;
    public String title;

    public BottomSheetItem(int id, Drawable icon, String title, boolean selected) {
        this.id = id;
        this.icon = icon;
        this.title = title;
        this.selected = selected;
    }
}
