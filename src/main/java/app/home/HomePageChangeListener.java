/*
 * Pager listener that reacts only to page selection. The activity is told first, then a page view
 * is logged with the adapter's tracking page, section and label for the same index. The scroll
 * callbacks do nothing.
 */
package app.home;

import androidx.viewpager.widget.ViewPager;

import app.analytics.tracking.TrackingKt;

import com.kakao.playball.ui.home.HomeActivity;

public final class HomePageChangeListener implements ViewPager.OnPageChangeListener {

    public final HomeActivity activity;

    public HomePageChangeListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void onPageScrolled(int i, float f, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageSelected(int i) {
        HomeActivity homeActivity = this.activity;
        int initToken = HomeActivity.INIT_TOKEN;
        homeActivity.onPageChanged(i);
        // All three tracking values are read for the newly selected index i.
        TrackingKt.page(this.activity.getTracker(), this.activity.getPagerAdapter().getTrackingPage(i), this.activity.getPagerAdapter().getTrackingSection(i), this.activity.getPagerAdapter().getTrackingLabel(i));
    }
}
