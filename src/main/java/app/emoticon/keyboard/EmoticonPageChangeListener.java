/*
 * Keeps a ViewPager of emoticon sets and a horizontal tab RecyclerView in step. The constructor
 * builds the pager adapter, gives it the click handler and registers this listener. Each page
 * selection then scrolls the tab strip to show the matching tab, counts a view on that tab's item
 * and moves the selected highlight. The same index addresses both the page and its tab.
 */
package app.emoticon.keyboard;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.emoticon.listener.EmoticonClickHandler;
import app.emoticon.tabdrag.EmoticonSetAdapter;

import com.kakao.playball.R;

public class EmoticonPageChangeListener implements ViewPager.OnPageChangeListener {
    public EmoticonPagerAdapter adapter;

    public RecyclerView tabRecyclerView;
    public EmoticonSetAdapter tabs;
    public ViewPager viewPager;

    @Override
    public void onPageScrolled(int i, float f, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    public EmoticonPageChangeListener(Context context, EmoticonClickHandler emoticonClickHandler, ViewPager viewPager, RecyclerView recyclerView, EmoticonSetAdapter emoticonSetAdapter) {
        this.viewPager = viewPager;
        EmoticonPagerAdapter emoticonPagerAdapter = new EmoticonPagerAdapter(context);
        this.adapter = emoticonPagerAdapter;
        emoticonPagerAdapter.clickHandler = emoticonClickHandler;
        // Keeps one page on each side of the current page alive.
        this.viewPager.setOffscreenPageLimit(1);
        this.viewPager.setAdapter(this.adapter);
        this.viewPager.addOnPageChangeListener(this);
        this.tabRecyclerView = recyclerView;
        this.tabs = emoticonSetAdapter;
        emoticonSetAdapter.listener = new EmoticonSetAdapter.TabSyncListener() {

        };
    }

    @Override
    public void onPageSelected(int i) {
        if (this.tabs != null) {
            if (this.tabRecyclerView != null) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) this.tabRecyclerView.getLayoutManager();
                // Requires a LinearLayoutManager. A tab before the last fully visible one only
                // needs to be scrolled into view; a later tab is pinned with room left for the
                // tabs after it.
                if (i < linearLayoutManager.findLastCompletelyVisibleItemPosition()) {
                    this.tabRecyclerView.getLayoutManager().scrollToPosition(i);
                } else {
                    // Keep a few tabs visible after the selected one
                    int tabOffset = 3;
                    // Example with a 1080 px strip and 120 px tabs: normally the offset is 1080 -
                    // 2 * 120 = 840, so the selected tab and one more fit at the right. For the
                    // third-from-last tab the offset is 1080 - 3 * 120 = 720, which shows that tab
                    // and the final two.
                    if (i != this.tabs.getItemCount() - 3) {
                        tabOffset = 2;
                    }
                    int width = this.tabRecyclerView.getWidth() - (this.tabRecyclerView.getContext().getResources().getDimensionPixelSize(R.dimen.emoticon_tab_width) * tabOffset);
                    ((LinearLayoutManager) this.tabRecyclerView.getLayoutManager()).scrollToPositionWithOffset(i, width);
                }
            }
            if (this.tabs.getItem(i) != null) {
                this.tabs.getItem(i).countView();
            }
            EmoticonSetAdapter tabAdapter = this.tabs;
            // Skips the highlight update when the index is past the end of the tab list.
            if (tabAdapter.items.size() > i) {
                int previousPosition = tabAdapter.selectedPosition;
                // Only a reorderable tab takes the selection. Otherwise selectedPosition stays the
                // same and the same row is refreshed twice.
                if (tabAdapter.items.get(i).isReorderable()) {
                    tabAdapter.selectedPosition = i;
                }
                // The old and the new rows are rebound with the "item_update" payload, so only
                // those two rows redraw, and only partially.
                tabAdapter.notifyItemRangeChanged(previousPosition, 1, "item_update");
                tabAdapter.notifyItemRangeChanged(tabAdapter.selectedPosition, 1, "item_update");
            }
            this.tabs.getItem(i);
        }
    }
}
