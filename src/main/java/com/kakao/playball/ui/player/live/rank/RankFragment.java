/*
 * Hosts two ranking tabs, player ranking at index 0 and fan ranking at index 1, in a ViewPager
 * driven by a BadgeTabLayout. injectComponent builds DaggerRankFragmentComponent with this
 * fragment as the module's view and injects the presenter and TemporaryPref. onInitView creates
 * the adapter, tabs and listeners, reopens the tab last stored in TemporaryPref, and creates the
 * tooltip. onUnInitView undoes this setup. Page changes send a tracking event and store the
 * position. Reselecting a tab scrolls that tab's list to the top.
 */
package com.kakao.playball.ui.player.live.rank;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.common.base.Optional;
import com.google.common.collect.Lists;
import com.kakao.playball.R;
import com.kakao.playball.base.fragment.BaseFragment;
import com.kakao.playball.base.fragment.TabFragment;
import com.kakao.playball.common.annotation.ScreenName;
import com.kakao.playball.common.listener.ViewScroller;
import com.kakao.playball.mvp.presenter.Presenter;
import com.kakao.playball.preferences.TemporaryPref;
import com.kakao.playball.ui.player.live.rank.fan.FanRankFragment;
import com.kakao.playball.ui.player.live.rank.player.PlayerRankFragment;
import com.kakao.playball.ui.tooltip.RankToolTip;
import com.kakao.playball.ui.tooltip.ToolTip;
import com.kakao.playball.ui.widget.badge.BadgeTabLayout;
import com.kakao.playball.utils.AndroidUtils;
import com.kakao.playball.utils.ApiCompat;
import com.kakao.playball.utils.TrackingUtil;

import java.util.List;

import javax.inject.Inject;

@ScreenName(id = "랭크")
public class RankFragment extends BaseFragment implements RankFragmentView {

    @Inject
    public RankFragmentPresenter presenter;

    @Inject
    public TemporaryPref temporaryPref;

    @BindView(R.id.view_pager_rank)
    public ViewPager viewPager;

    @BindView(R.id.tab_layout_rank)
    public BadgeTabLayout tabLayout;

    @BindDimen(R.dimen.rank_tab_margin)
    public int externalMargin;

    @BindDimen(R.dimen.rank_tab_margin_mid)
    public int internalMargin;

    @BindDimen(R.dimen.rank_tab_padding)
    public int padding;

    public ViewPagerRankAdapter adapter;
    public int current = -1;
    /**
     * Created at the end of onInitView. closePopupWindow dereferences it without a null check, so
     * onConfigurationChanged and onUnInitView require onInitView to have run first.
     */
    public ToolTip popupWindow;

    /**
     * The same arguments Bundle is later passed to both child rank fragments in onInitView.
     */
    public static Fragment newInstance(@Nullable Bundle bundle) {
        Fragment rankFragment = new RankFragment();
        rankFragment.setArguments(bundle);

        return rankFragment;
    }

    @Override
    public void bindingPresenter() {
        presenter.bindView(this);
    }

    @Nullable
    @Override
    public Presenter getViewListener() {
        return presenter;
    }

    @Override
    public void injectComponent() {
        // RankFragmentModule receives this fragment, and both the module and the
        // ApplicationComponent must be supplied or build() throws.
        DaggerRankFragmentComponent.builder()
                .applicationComponent(getApplicationComponent())
                .rankFragmentModule(new RankFragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
    }

    @OnClick(R.id.iv_rank_tooltip)
    public void onClickRankTooltip(View view) {
        // The work is posted to the view's message queue, so the screen location and height are
        // read after the pending layout.
        view.post(() -> {
            if (view == null) {
                return;
            }

            int[] location = new int[2];
            view.getLocationOnScreen(location);

            // padding 5dp
            int margin = (int) AndroidUtils.getDpToPixel(view.getContext(), 5f);
            popupWindow.showAtLocation(view, Gravity.TOP | Gravity.CENTER, 0, location[1] + view.getHeight() + margin);
        });
    }

    @OnClick(R.id.remove_fan_rank_fragment)
    public void onCloseClick() {
        // Looks for a fragment tagged "FRAGMENT_STACK_FAN_RANK" in the parent's child manager. It
        // does nothing if there is no parent or no such fragment. commitAllowingStateLoss lets the
        // removal run even after state has been saved.
        if (getParentFragment() !=  null) {
            Fragment fanRankFragment = getParentFragment().getChildFragmentManager().findFragmentByTag("FRAGMENT_STACK_FAN_RANK");
            if (fanRankFragment != null) {
                getParentFragment().getChildFragmentManager()
                        .beginTransaction()
                        .remove(fanRankFragment)
                        .commitAllowingStateLoss();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // On a configuration change, the tooltip is dismissed and any stacked fan rank fragment is
        // removed.
        closePopupWindow();

        onCloseClick();
    }

    @Override
    public void onInitView(View view) {

        // The insertion order fixes the tab indices, player then fan. The titles and content
        // descriptions below rely on this order.
        adapter = new ViewPagerRankAdapter(getChildFragmentManager());
        adapter.addFragment(PlayerRankFragment.newInstance(getArguments()));
        adapter.addFragment(FanRankFragment.newInstance(getArguments()));

        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The screen name comes from the child fragment cast to TabFragment, and a null
                // name is sent as an empty string.
                presenter.sendTrackerEvent(
                        "FanNow",
                        TrackingUtil.eventMap("탭", adapter.getTabScreenName(position))
                );
                // This stored position is read back below to reopen the same tab next time.
                temporaryPref.recentlySeenRankTab().put(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // setupWithViewPager creates one tab per adapter page, so the titles must be set after
        // this call.
        tabLayout.setupWithViewPager(viewPager);

        // Removes itself on the first layout, once the tab layout has a real height for its pivot.
        tabLayout.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        String[] rankTabItems = getResources().getStringArray(R.array.rank_tab_items);
        tabLayout.with(0).title(rankTabItems[0]).build();
        tabLayout.with(1).title(rankTabItems[1]).build();
        tabLayout.with(0).contentDescription(getResources().getString(R.string.rank_tab_player));
        tabLayout.with(1).contentDescription(getResources().getString(R.string.rank_tab_support));
        tabLayout.postInvalidate();

        tabLayout.addOnTabSelectedListener(tabSelectedListener);
        // Applies the three bound dimensions to fit the tab indicator to the titles.
        AndroidUtils.wrapTabIndicatorToTitle(tabLayout, externalMargin, internalMargin, padding);

        // Reopens the tab last saved by onPageSelected.
        viewPager.setCurrentItem(temporaryPref.recentlySeenRankTab().get());

        popupWindow = new RankToolTip(getContext());
    }

    @Override
    public void onUnInitView() {
        // Tears down in roughly the reverse order of onInitView. The adapter is emptied and nulled
        // so the child fragments are not kept.
        closePopupWindow();

        tabLayout.removeOnTabSelectedListener(tabSelectedListener);
        tabLayout.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        tabLayout.removeAll();
        if (adapter != null) {
            adapter.removeAll();
            adapter = null;
        }

        viewPager.clearOnPageChangeListeners();
        viewPager.removeAllViews();
    }

    @Override
    public void unBindingPresenter() {
        presenter.unbindView(this);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_rank;
    }

    public final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // Pivot is placed at the left edge and vertical middle. A height of 40 gives pivotY
            // 20, using integer division.
            ApiCompat.removeOnGlobalLayoutListener(tabLayout, this);
            ViewCompat.setPivotX(tabLayout, 0f);
            ViewCompat.setPivotY(tabLayout, tabLayout.getHeight() / 2);
        }
    };

    public final TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Keeps the pager in step with tab taps, using smooth scrolling.
            viewPager.setCurrentItem(tab.getPosition(), true);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            // make fan/player rank list scroll to top
            int position = tab.getPosition();
            // getItem returns the stored instance, so this is the same fragment that is currently
            // shown.
            Fragment fragment = adapter.getItem(position);
            if (fragment instanceof ViewScroller) {
                ((ViewScroller) fragment).scrollTop(true);
            }
        }
    };

    /**
     * Requires popupWindow to be non-null, meaning onInitView must already have run.
     */
    private void closePopupWindow() {
        popupWindow.dismiss();
    }

    // ViewPagerRankAdapter
    private static class ViewPagerRankAdapter extends FragmentStatePagerAdapter {

        /**
         * Holds the page fragments in order. getItem returns these stored instances instead of
         * creating new ones.
         */
        public final List<Fragment> fragmentList = Lists.newArrayList();

        public ViewPagerRankAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addFragment(Fragment fragment) {
            this.fragmentList.add(fragment);
            // Notifying after each change keeps getCount and the tabs in step with the list.
            notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        public String getTabScreenName(int position) {
            TabFragment fragment = (TabFragment) getItem(position);
            // An unset screen name becomes an empty string, so the tracking map never gets null.
            return Optional.fromNullable(fragment.getScreenName()).or("");
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        public boolean removeFragment(Fragment fragment) {
            // Returns false when the fragment was not in the list. The adapter is notified either
            // way.
            boolean removed = fragmentList.remove(fragment);
            notifyDataSetChanged();
            return removed;
        }

        public void removeAll() {
            fragmentList.clear();
            notifyDataSetChanged();
        }
    }
}
