package app.ui.my;

import androidx.viewpager.widget.ViewPager;

import app.analytics.tracking.TrackingKt;

/**
 * Only page selection is tracked. The scroll callbacks do nothing.
 */
public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final MyFragment fragment;

    public PageChangeListener(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int i) {
        // Page, section and label all come from the pager adapter for the newly selected index.
        TrackingKt.page(this.fragment.getTracker(), this.fragment.getPagerAdapter().getTrackingPage(i), this.fragment.getPagerAdapter().getTrackingSection(i), this.fragment.getPagerAdapter().getTrackingLabel(i), null, 8, null);
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
