/*
 * Tab listener that ties the tab row to the home pager. Selecting a tab smooth-scrolls the
 * binding's viewPager to that position. Reselecting a tab calls setChecked(true) on the page
 * fragment when it implements FlagListener.
 */
package app.home;

import androidx.fragment.app.Fragment;

import app.player.callback.FlagListener;
import app.databinding.MainTabsBinding;

import com.kakao.playball.ui.home.HomeActivity;

public final class TabSelectListener implements com.google.android.material.tabs.TabLayout.OnTabSelectedListener {

    public final HomeActivity activity;

    public final MainTabsBinding tabController;

    public TabSelectListener(MainTabsBinding mainTabsBinding, HomeActivity homeActivity) {
        this.tabController = mainTabsBinding;
        this.activity = homeActivity;
    }

    @Override
    public void onTabReselected(com.google.android.material.tabs.TabLayout.Tab tab) {
        java.util.Objects.requireNonNull(tab, "tab");
        int i = tab.getPosition();
        HomeActivity homeActivity = this.activity;
        int initToken = HomeActivity.INIT_TOKEN;
        // The fragment comes from the activity's pager adapter for the reselected position;
        // fragments without FlagListener get no reselect action.
        Fragment fragment = homeActivity.getPagerAdapter().getFragment(i);
        if (fragment instanceof FlagListener) {
            ((FlagListener) fragment).setChecked(true);
        }
    }

    @Override
    public void onTabUnselected(com.google.android.material.tabs.TabLayout.Tab tab) {
        // Only a null check; nothing happens on unselect.
        java.util.Objects.requireNonNull(tab, "tab");
    }

    @Override
    public void onTabSelected(com.google.android.material.tabs.TabLayout.Tab tab) {
        java.util.Objects.requireNonNull(tab, "tab");
        // The second argument, true, requests a smooth scroll.
        this.tabController.viewPager.setCurrentItem(tab.getPosition(), true);
    }
}
