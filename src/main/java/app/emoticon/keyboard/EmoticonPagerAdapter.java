/*
 * Supplies ViewPager pages from a list of tab items, each page being the view its item creates.
 * Only selectable items are kept, so page indices count selectable items alone.
 */
package app.emoticon.keyboard;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import app.emoticon.listener.EmoticonClickHandler;
import app.emoticon.tabdrag.TabMenuItem;

import java.util.ArrayList;
import java.util.List;

public class EmoticonPagerAdapter extends PagerAdapter {
    public Context context;
    public List<TabMenuItem> items = new ArrayList<>();
    public EmoticonClickHandler clickHandler;

    @Override
    public int getItemPosition(Object object) {
        // -2 is POSITION_NONE, so after notifyDataSetChanged every page is destroyed and rebuilt
        // from the new list instead of being reused.
        return -2;
    }

    public EmoticonPagerAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<TabMenuItem> list) {
        // The list is replaced in place, so an empty input leaves zero pages.
        this.items.clear();
        for (TabMenuItem tabMenuItem : list) {
            if (tabMenuItem.isSelectable()) {
                this.items.add(tabMenuItem);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        // The page view itself is the key that instantiateItem returns, so an identity check is
        // enough.
        return view == obj;
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        View createView = this.items.get(i).createView(this.context);
        // A null view is not added, and null is returned as the page key.
        if (createView != null) {
            viewGroup.addView(createView);
        }
        return createView;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        if (obj instanceof View) {
            viewGroup.removeView((View) obj);
        }
    }

    @Override
    public int getCount() {
        return this.items.size();
    }
}
