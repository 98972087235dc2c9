/*
 * The base for every tab in the emoticon keyboard strip. Subclasses must supply icons, an id and
 * selectability, and may override the page view, title, click and view-logging hooks.
 */
package app.emoticon.tabdrag;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public abstract class TabMenuItem {
    public abstract void drawIconOff(ImageView imageview);

    public abstract void drawIconOn(ImageView imageview);

    /**
     * The adapter hashes this into the stable row id.
     */
    public abstract String getItemId();

    public abstract boolean isSelectable();

    public void countView() {
    }

    public String getTitle() {
        return null;
    }

    public View createView(Context context) {
        return null;
    }

    public void handleClick(Context context, View view) {
    }

    /**
     * Defaults to true; the click listener turns the pager for reorderable tabs and calls
     * handleClick only for the others.
     */
    public boolean isReorderable() {
        return true;
    }
}
