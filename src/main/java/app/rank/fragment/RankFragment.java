/*
 * Rank screen that pages between a player ranking and a fan ranking. onViewCreated builds a pager
 * adapter with a PlayerRankFragment and a FanRankFragment, both given the LINK_ID argument. It
 * links the badge tab layout to the pager, labels both tabs and restores the last selected tab
 * from temporary preferences. Selecting a tab moves the pager and logs a click; reselecting asks
 * the page to set its flag; a page change stores the index. onDestroyView detaches the listeners
 * and empties the adapter, and a configuration change dismisses the popup and removes the fan-rank
 * fragment from the parent.
 */
package app.rank.fragment;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.google.android.material.tabs.TabLayout;

import com.kakao.playball.R;
import com.kakao.playball.ui.widget.badge.BadgeTabLayout;

import app.analytics.tracking.CompositeTracker;
import app.data.TemporaryPrefs;
import app.databinding.RankLayoutBinding;
import app.player.callback.FlagListener;
import app.player.fanrank.FanRankFragment;
import app.ui.rank.player.PlayerRankFragment;
import app.ui.tooltip.RankMessagePopup;
import app.ui.tooltip.TooltipPopup;
import app.util.UiUtils;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.List;

public final class RankFragment extends BaseRankFragment<RankLayoutBinding> {
    public static final int DEFAULT_TAB_INDEX;
    /**
     * Built in the constructor. The view model store comes from this fragment through
     * FragmentProvider and ViewModelStoreProvider, and with a null factory producer the fragment's
     * default factory is used.
     */
    public final Lazy viewModel$delegate;
    /**
     * Kept in a field so onDestroyView removes the same instance that onViewCreated added.
     */
    public final TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            Intrinsics.checkNotNullParameter(tab, "tab");
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            Intrinsics.checkNotNullParameter(tab, "tab");
            int i = tab.getPosition();
            RankFragment.bindingOf(RankFragment.this).viewPager.setCurrentItem(i, true);
            // Position 0 is logged as the player tab and 1 as the supporter tab; any other
            // position only moves the pager.
            if (i != 0) {
                if (i == 1) {
                    RankFragment.this.tracker.logClick("player", "player_live", "fan", "supporter_tab", "서포터탭 클릭", null, null);
                }
            } else {
                RankFragment.this.tracker.logClick("player", "player_live", "fan", "player_tab", "플레이어탭 클릭", null, null);
            }
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            Intrinsics.checkNotNullParameter(tab, "tab");
            int i = tab.getPosition();
            RankPagerAdapter rankPagerAdapter = RankFragment.this.pagerAdapter;
            // The adapter is null after onDestroyView, so reselecting a tab then would fail this
            // check. The page is told setChecked(true) only if it implements FlagListener.
            Intrinsics.checkNotNull(rankPagerAdapter);
            Fragment fragment = rankPagerAdapter.fragments.get(i);
            if (fragment instanceof FlagListener) {
                ((FlagListener) fragment).setChecked(true);
            }
        }
    };
    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // Runs once: it unregisters itself first, then uses the tab layout's measured height,
            // which is only known after layout.
            RankFragment.bindingOf(RankFragment.this).tabLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            RankFragment.bindingOf(RankFragment.this).tabLayout.setPivotX(0.0f);
            // The pivot sits at the left edge and half the height, using integer division; a
            // height of 45 gives 22.
            RankFragment.bindingOf(RankFragment.this).tabLayout.setPivotY(RankFragment.bindingOf(RankFragment.this).tabLayout.getHeight() / 2);
        }
    };
    /**
     * Pixel sizes read from dimensions in onViewCreated and passed to applyChildMargins.
     */
    public int tabPadding;
    public int tabMargin;
    public int tabMarginMid;
    /**
     * Not assigned in this class. temporaryPref is used in onViewCreated and the page listener,
     * and tracker in the tab listener, so both must be set before the view is created.
     */
    public TemporaryPrefs temporaryPref;
    public CompositeTracker tracker;
    /**
     * Created in onViewCreated and set to null in onDestroyView.
     */
    public RankPagerAdapter pagerAdapter;
    /**
     * Created at the end of onViewCreated; onConfigurationChanged and PopupShowRunnable both
     * require it to be non-null.
     */
    public TooltipPopup loadingPopup;

    static {
        DEFAULT_TAB_INDEX = 0;
    }

    /**
     * Pager adapter whose pages are a mutable fragment list. Callers add to the list and then call
     * notifyDataSetChanged themselves, and the page count is the list size.
     */
    public static final class RankPagerAdapter extends FragmentPagerAdapter {
        public final List<Fragment> fragments;

        public RankPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager, 0);
            ArrayList<Fragment> newArrayList = new ArrayList<>();
            Intrinsics.checkNotNullExpressionValue(newArrayList, "newArrayList()");
            this.fragments = newArrayList;
        }

        @Override
        public Fragment getItem(int i) {
            return this.fragments.get(i);
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }
    }

    public RankFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RankViewModel.class), new ViewModelStoreProvider(fragmentProvider), null);
    }

    /**
     * Static accessor the anonymous listeners use to reach the binding.
     */
    public static final RankLayoutBinding bindingOf(RankFragment fragment) {
        return fragment.getBinding();
    }

    @Override
    public RankLayoutBinding inflateBinding(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The binding gets the view model right after inflation; reading the lazy here creates the
        // view model on first use.
        RankLayoutBinding binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_rank, container, false);
        binding.setViewModel((RankViewModel) this.viewModel$delegate.getValue());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)\n        .apply { vm = viewModel }");
        return binding;
    }

    /**
     * Looks in the parent fragment's child fragment manager for the fragment tagged
     * FRAGMENT_STACK_FAN_RANK and removes it. Does nothing if there is no parent or no fragment
     * with that tag.
     */
    public final void removeFanRankFragment() {
        Fragment parentFragment = getParentFragment();
        if (parentFragment == null) {
            return;
        }
        Fragment fragment = parentFragment.getChildFragmentManager().findFragmentByTag("FRAGMENT_STACK_FAN_RANK");
        if (fragment != null) {
            parentFragment.getChildFragmentManager().beginTransaction().remove(fragment).commit();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RankLayoutBinding binding = this.getBinding();
        // The same listener instances added in onViewCreated are removed, so they no longer fire
        // for the destroyed views.
        binding.tabLayout.removeOnTabSelectedListener(this.tabSelectedListener);
        binding.tabLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this.layoutListener);
        binding.tabLayout.badges.clear();
        RankPagerAdapter rankPagerAdapter = this.pagerAdapter;
        if (rankPagerAdapter != null) {
            Intrinsics.checkNotNull(rankPagerAdapter);
            // Both pages are dropped and the pager is told before the adapter reference goes; the
            // next onViewCreated builds a fresh one.
            rankPagerAdapter.fragments.clear();
            rankPagerAdapter.notifyDataSetChanged();
            this.pagerAdapter = null;
        }
        binding.viewPager.clearOnPageChangeListeners();
        binding.viewPager.removeAllViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        Resources resources = requireContext().getResources();
        this.tabPadding = resources.getDimensionPixelSize(R.dimen.rank_tab_padding);
        this.tabMargin = resources.getDimensionPixelSize(R.dimen.rank_tab_margin);
        this.tabMarginMid = resources.getDimensionPixelSize(R.dimen.rank_tab_margin_mid);
        // The first argument tells the tooltip view (0) and the close image (1) apart within one
        // listener class.
        getBinding().tooltipView.setOnClickListener(new ClickActionListener(0, this));
        getBinding().closeImage.setOnClickListener(new ClickActionListener(1, this));
        Bundle bundle = getArguments();
        // LINK_ID is null when there are no arguments, and that null is still passed on to both
        // pages.
        String linkId = bundle == null ? null : bundle.getString("LINK_ID");
        FragmentManager childFragmentManager = getChildFragmentManager();
        this.pagerAdapter = new RankPagerAdapter(childFragmentManager);
        RankPagerAdapter rankPagerAdapter = this.pagerAdapter;
        Intrinsics.checkNotNull(rankPagerAdapter);
        Fragment fragment = new PlayerRankFragment();
        Bundle playerArgs = new Bundle();
        playerArgs.putString("LINK_ID", linkId);
        fragment.setArguments(playerArgs);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // Page 0 is the player ranking.
        rankPagerAdapter.fragments.add(fragment);
        rankPagerAdapter.notifyDataSetChanged();
        RankPagerAdapter fanPagerAdapter = this.pagerAdapter;
        Intrinsics.checkNotNull(fanPagerAdapter);
        Fragment fanFragment = new FanRankFragment();
        Bundle fanArgs = new Bundle();
        fanArgs.putString("LINK_ID", linkId);
        fanFragment.setArguments(fanArgs);
        Intrinsics.checkNotNullParameter(fanFragment, "fragment");
        // Page 1 is the fan ranking. This order matches the tab labels and the positions logged in
        // tabSelectedListener.
        fanPagerAdapter.fragments.add(fanFragment);
        fanPagerAdapter.notifyDataSetChanged();
        // The adapter is attached only after both pages are in its list.
        getBinding().viewPager.setAdapter(this.pagerAdapter);
        getBinding().viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageScrolled(int i, float f, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int i) {
                // Stores the selected page so the next onViewCreated opens on it.
                RankFragment.this.temporaryPref.intPreference("PREF_RECENTLY_SEEN_RANK_TAB", 0).set(Integer.valueOf(i));
            }
        });
        RankLayoutBinding binding = getBinding();
        // setupWithViewPager builds the tabs from the pager's adapter, so getBadgeAt(0) and
        // getBadgeAt(1) below rely on both pages having been added.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.tabLayout.getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);
        // The array must hold at least two labels, one for each tab.
        String[] stringArray = getResources().getStringArray(R.array.rank_tab_items);
        Intrinsics.checkNotNullExpressionValue(stringArray, "resources.getStringArray(R.array.rank_tab_items)");
        BadgeTabLayout.Badge badgeAt = binding.tabLayout.getBadgeAt(0);
        badgeAt.primaryText = stringArray[0];
        badgeAt.updateView();
        BadgeTabLayout.Badge secondBadge = binding.tabLayout.getBadgeAt(1);
        secondBadge.primaryText = stringArray[1];
        secondBadge.updateView();
        binding.tabLayout.getBadgeAt(0).contentDescription = getString(R.string.rank_tab_player);
        binding.tabLayout.getBadgeAt(1).contentDescription = getString(R.string.rank_tab_support);
        binding.tabLayout.postInvalidate();
        binding.tabLayout.addOnTabSelectedListener(this.tabSelectedListener);
        // Applied after the tabs exist, since the margins go on the tab layout's children.
        UiUtils.applyChildMargins(binding.tabLayout, this.tabMargin, this.tabMarginMid, this.tabPadding);
        ViewPager viewPager = binding.viewPager;
        // Opens on the page last stored by onPageSelected, or on 0 when nothing is stored.
        viewPager.setCurrentItem(((Number) this.temporaryPref.intPreference("PREF_RECENTLY_SEEN_RANK_TAB", 0).get()).intValue());
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "view.context");
        // Built last, after the views; PopupShowRunnable shows it later.
        this.loadingPopup = new RankMessagePopup(context);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
        super.onConfigurationChanged(newConfig);
        TooltipPopup tooltipPopup = this.loadingPopup;
        Intrinsics.checkNotNull(tooltipPopup);
        // Throws if called before onViewCreated created the popup. The popup is dismissed and the
        // fan-rank fragment removed from the parent.
        tooltipPopup.popupWindow.dismiss();
        removeFanRankFragment();
    }
}
