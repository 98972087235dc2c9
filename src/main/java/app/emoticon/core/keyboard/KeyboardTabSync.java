package app.emoticon.core.keyboard;

import androidx.viewpager.widget.ViewPager;

import app.data.EmoticonViewManager;
import app.emoticon.tabdrag.EmoticonSetAdapter;

/** Links the keyboard's tab strip to its pager: a tab picked on the strip turns the pager. */
public final class KeyboardTabSync implements EmoticonSetAdapter.TabSyncListener {
    public final ViewPager viewPager;
    public final EmoticonViewManager owner;

    public KeyboardTabSync(ViewPager viewPager, EmoticonViewManager owner) {
        this.viewPager = viewPager;
        this.owner = owner;
    }
}
