package com.kakao.playball.ui.home;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The pages of the home pager: one per tab, with its title and the names it is tracked under. The
 * home activity adds the tabs with {@link #addTab}, in their order.
 */
public final class HomeTabPagerAdapter extends FragmentStatePagerAdapter {

    /** One tab: its title, what makes its page, and its tracking page, section and label. */
    public static final class Tab {
        public final String title;
        public final String trackingPage;
        public final String trackingSection;
        public final String trackingLabel;
        public final Callable<Fragment> page;

        public Tab(String title, String trackingPage, String trackingSection, String trackingLabel,
                   Callable<Fragment> page) {
            this.title = title;
            this.trackingPage = trackingPage;
            this.trackingSection = trackingSection;
            this.trackingLabel = trackingLabel;
            this.page = page;
        }
    }

    public final List<Tab> tabs = new ArrayList<>();
    private final SparseArray<Fragment> made = new SparseArray<>();

    public HomeTabPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public HomeTabPagerAdapter addTab(Tab tab) {
        tabs.add(tab);
        return this;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = made.get(position);
        if (fragment == null) {
            try {
                fragment = tabs.get(position).page.call();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            made.put(position, fragment);
        }
        return fragment;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        made.put(position, fragment);
        return fragment;
    }

    /** The page at the position, or null before the pager made it. */
    public Fragment getFragment(int position) {
        return made.get(position);
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).title;
    }

    /** The position of the tab tracked under the page name (the "TAB" extra and the home deep link), or -1. */
    public int indexOfPage(String trackingPage) {
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i).trackingPage.equalsIgnoreCase(trackingPage)) {
                return i;
            }
        }
        return -1;
    }

    public String getTrackingPage(int position) {
        return tabs.get(position).trackingPage;
    }

    public String getTrackingSection(int position) {
        return tabs.get(position).trackingSection;
    }

    public String getTrackingLabel(int position) {
        return tabs.get(position).trackingLabel;
    }
}
