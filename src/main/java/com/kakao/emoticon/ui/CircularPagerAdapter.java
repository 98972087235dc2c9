/*
 * Wraps another PagerAdapter so a ViewPager can page through a long fixed range of positions that
 * repeat its real pages, reducing each position modulo the wrapped adapter's count. Calls that
 * take a position reduce it before delegating. Lifecycle, saved-state and observer calls pass
 * straight through to the wrapped adapter. The length of the range comes from
 * CircularViewPager.LAST_INDEX.
 */
package com.kakao.emoticon.ui;

import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public class CircularPagerAdapter extends PagerAdapter {
    /**
     * The wrapped adapter, which holds the real pages. It is set once by the constructor and is
     * never null after construction.
     */
    public PagerAdapter adapter;

    public CircularPagerAdapter(PagerAdapter adapter) {
        if (adapter == null)
            throw new IllegalStateException("Adapter should not be null");

        this.adapter = adapter;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Guards the modulo below against division by zero when the wrapped adapter has no pages.
        if (getActualCount() > 0) {
            position %= getActualCount();
            adapter.destroyItem(container, position, object);
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        adapter.finishUpdate(container);
    }


    public int getActualCount() {
        return adapter.getCount();
    }

    @Override
    public int getCount() {
        // With zero or one real page there is nothing to repeat, so the real count is used.
        // Otherwise the count is 200 positions; with 3 pages, position 101 maps to page 101 % 3 =
        // 2.
        return getActualCount() <= 1 ? getActualCount() : CircularViewPager.LAST_INDEX + 1;
    }

    @Override
    public int getItemPosition(Object object) {
        return adapter.getItemPosition(object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Reduces the virtual position to a real index, for example 5 with 3 pages gives page 2.
        position %= getActualCount();
        return adapter.getPageTitle(position);
    }

    @Override
    public float getPageWidth(int position) {
        position %= getActualCount();
        return adapter.getPageWidth(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (getActualCount() > 0) {
            position %= getActualCount();
            return adapter.instantiateItem(container, position);
        }
        // Returns null because there is no real page to create.
        return null;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return adapter.isViewFromObject(view, object);
    }

    @Override
    public void notifyDataSetChanged() {
        // The wrapped adapter's observers are notified first, then this adapter's own. Observers
        // added through registerDataSetObserver are registered on the wrapped adapter.
        adapter.notifyDataSetChanged();
        super.notifyDataSetChanged();
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        adapter.registerDataSetObserver(observer);
    }

    @Override
    public void restoreState(Parcelable parcelable, ClassLoader classLoader) {
        adapter.restoreState(parcelable, classLoader);
    }

    @Override
    public Parcelable saveState() {
        return adapter.saveState();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        if (getActualCount() > 0) {
            // Only the position is reduced; the page object is passed through unchanged.
            adapter.setPrimaryItem(container, position % getActualCount(), object);
        }
    }

    @Override
    public void startUpdate(ViewGroup container) {
        adapter.startUpdate(container);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        adapter.unregisterDataSetObserver(observer);
    }
}
