/*
 * A ViewPager that accepts only a CircularPagerAdapter and turns a requested real item index into
 * a position near the middle of the adapter's 200-position range. This lets the user swipe far in
 * either direction. When onPageSelected gets an end position, it jumps back to the same real page
 * near the middle without animation.
 */
package com.kakao.emoticon.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class CircularViewPager extends ViewPager {
    public static final int BOUNDARY = 100;
    public static final int LAST_INDEX = 199;

    public CircularViewPager(Context context) {
        super(context);
    }

    public CircularViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        // The casts in setCurrentItem and getLeftOffset depend on this check, and they need an
        // adapter to be set first.
        if (! (adapter instanceof CircularPagerAdapter)) {
            throw new IllegalStateException("PagerAdapter is not a instance of CircularPagerAdapter.");
        }

        super.setAdapter(adapter);
    }

    @Override
    public void setCurrentItem(int item) {
        int actualCount = ((CircularPagerAdapter)getAdapter()).getActualCount();
        // With no real pages there is no position to move to, so the request is ignored.
        if (actualCount == 0) return;
        super.setCurrentItem(getLeftOffset() + (item % actualCount));
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        int actualCount = ((CircularPagerAdapter)getAdapter()).getActualCount();
        if (actualCount == 0) return;
        super.setCurrentItem(getLeftOffset() + (item % actualCount), smoothScroll);
    }

    // First page index near the middle that maps to item 0
    private int getLeftOffset() {
        int actualCount = ((CircularPagerAdapter)getAdapter()).getActualCount();
        if (actualCount == 0) return 0;
        // For 3 pages this is 100 - 1 = 99, and 99 % 3 = 0, so setCurrentItem(2) lands on position
        // 101.
        return BOUNDARY - (BOUNDARY % actualCount);
    }


    public void onPageSelected(int position) {
        // Position 0 and LAST_INDEX are the two ends of the range. Re-centring keeps the same real
        // page: with 3 pages, 199 % 3 = 1, so the pager jumps to position 100.
        if (position == 0 || position == LAST_INDEX) {
            if (getAdapter() != null) {
                setCurrentItem(position, false);
            }
        }
    }
}
