/*
 * Turns successive clicks into single or double emoticon clicks: a click that comes within 800 ms
 * of the last single click counts as a double.
 */
package app.emoticon.keyboard;

import android.view.View;

import app.emoticon.view.EmoticonTabItem;

public abstract class DoubleClickListener implements View.OnClickListener {
    public final long DOUBLE_CLICK_TIME = 800;
    public long mClickTime = 0;

    @Override
    public void onClick(View view) {
        long currentTime = System.currentTimeMillis();
        // Example: clicks at 1000, 1500 and 1700 ms give a single (1000 stored), then a double
        // (500 < 800, time reset to 0), then a single, because 1700 - 0 is not under 800.
        if (currentTime - this.mClickTime < this.DOUBLE_CLICK_TIME) {
            // Subclasses must be EmoticonTabItem, since both branches cast this to that type.
            EmoticonTabItem tabItem = (EmoticonTabItem) this;
            tabItem.callback.onEmoticonDoubleClick(tabItem.viewParam);
            this.mClickTime = 0;
            return;
        }
        EmoticonTabItem tabItem = (EmoticonTabItem) this;
        tabItem.callback.onEmoticonClick(tabItem.viewParam);
        this.mClickTime = currentTime;
    }
}
