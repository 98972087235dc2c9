/*
 * Reports a page view to the fragment's tracker each time a pager tab is selected, using the
 * description, subtitle and title of the tab at that position. The scroll callbacks do nothing.
 */
package app.ui.my;

import androidx.viewpager.widget.ViewPager;

import app.analytics.tracking.TrackingKt;

public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final MyFragment fragment;

    public PageChangeListener(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int i) {
        TrackingKt.page(this.fragment.getTracker(), this.fragment.getPagerAdapter().getTabDescription(i), this.fragment.getPagerAdapter().getTabSubtitle(i), this.fragment.getPagerAdapter().getTabTitle(i));
    }

    @Override
    public void onPageScrolled(int i, float f, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
