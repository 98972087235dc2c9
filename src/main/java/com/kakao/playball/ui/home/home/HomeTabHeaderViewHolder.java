/*
 * Renders the home tab's header: a hot-live pager with dot indicators, a banner pager, theme-live
 * and theme-clip grids, a recommended grid and a favorite-channel strip. The constructor wires
 * each view to its adapter once, and bind() then fills each block from one HomeTabCustomModel,
 * hiding any block whose list is null or empty. Both pagers page themselves through a Timer that
 * the bind helpers release and rebuild on every bind. The timer is also stopped while the user
 * drags, restarted when the pager is idle, and stopped and started with the activity's pause and
 * resume. "More" clicks are posted as events on the Otto bus or handed to the presenter.
 */
package com.kakao.playball.ui.home.home;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.base.Optional;
import com.google.common.collect.Lists;
import com.kakao.playball.R;
import com.kakao.playball.common.delegator.ImageLoadingDelegator;
import com.kakao.playball.event.HomeThemeClipEvent;
import com.kakao.playball.event.HomeThemeLiveEvent;
import com.kakao.playball.domain.model.Paginated;
import com.kakao.playball.domain.model.VideoLink;
import com.kakao.playball.domain.model.home.Banner;
import com.kakao.playball.domain.model.home.HomeTabCustomModel;
import com.kakao.playball.domain.model.home.ThemeClip;
import com.kakao.playball.domain.model.home.ThemeLive;
import com.kakao.playball.domain.model.live.LiveLink;
import com.kakao.playball.domain.model.user.ChannelSubscription;
import com.kakao.playball.reporter.CrashReporter;
import com.kakao.playball.tracking.Tracker;
import com.kakao.playball.ui.home.home.favorite.FavoriteSection;
import com.kakao.playball.ui.home.home.favorite.HomeTabFavoriteItemDecoration;
import com.kakao.playball.ui.home.home.live.HomeTabThemeLiveSection;
import com.kakao.playball.ui.home.home.recommend.HomeTabRecommendSection;
import com.kakao.playball.ui.home.home.theme.HomeTabThemeClipSection;
import com.kakao.playball.ui.home.widget.HomeTabBannerView;
import com.kakao.playball.ui.home.widget.HomeTabThemeView;
import com.kakao.playball.ui.widget.adapter.GenericViewHolder;
import com.kakao.playball.ui.widget.adapter.KotlinRecyclerViewAdapter;
import com.kakao.playball.utils.NavigationUtils;
import com.kakao.playball.utils.Timer;
import com.squareup.otto.Bus;

import java.util.Collections;
import java.util.List;
import java.util.Random;

import timber.log.Timber;

/**
 * Holder for the header row; it also registers itself as the header callback so activity lifecycle
 * calls reach onActivityResume and onActivityPause.
 */
public class HomeTabHeaderViewHolder extends GenericViewHolder implements OnHomeTabHeaderListener.OnHomeTabHeaderCallback {

    @BindView(R.id.layout_top_live_header) public ViewGroup hotLiveHeaderView;

    /**
     * Spacing between hot-live indicator dots; bindHotLives splits it between the margins of
     * neighbouring dots.
     */
    @BindDimen(R.dimen.home_top_indicator_space) public int indicatorSpace;
    @BindView(R.id.layout_home_hot_live) public FrameLayout layoutHomeHotLiveContainer;
    @BindView(R.id.viewpager_home_hotlive) public ViewPager viewPagerHotLives;
    public HotLivePagerAdapter hotLivePagerAdapter;
    /**
     * Container for the hot-live indicator dots, one ImageView per page, rebuilt on each hot-live
     * bind.
     */
    @BindView(R.id.layout_indicator) public LinearLayout linearLayout;
    /**
     * Auto-pager for the hot lives; it is null while there are no hot lives, which is why every
     * use checks for null first.
     */
    public Timer hotLivePagingTimer;

    @BindDimen(R.dimen.dimen_size_20dp) public int decoSize;
    @BindView(R.id.layout_home_theme_live) public LinearLayout layoutHomeThemeLiveContainer;
    @BindView(R.id.text_theme_live_title) public TextView textThemeLiveTitle;
    @BindView(R.id.text_theme_live_more) public TextView textThemeLiveMore;
    @BindView(R.id.recycler_view_theme_live) public RecyclerView recyclerViewThemeLive;
    public HomeTabThemeLiveSection themeLiveSection;
    public KotlinRecyclerViewAdapter themeLiveAdapter;
    /**
     * Id of the theme shown in the theme-live block, sent with the "more" event; it keeps its last
     * value when the block is hidden.
     */
    public Long themeId;

    @BindDimen(R.dimen.dimen_size_16dp) public int favoriteDecoSize;
    @BindView(R.id.layout_home_theme_clip) public LinearLayout layoutHomeThemeContainer;
    @BindView(R.id.text_theme_clip_title) public TextView textThemeClipTitle;
    @BindView(R.id.text_theme_clip_more) public TextView textThemeClipMore;
    @BindView(R.id.recycler_view_theme_clip) public RecyclerView recyclerViewThemes;
    public HomeTabThemeClipSection themeSection;
    public KotlinRecyclerViewAdapter themeAdapter;
    /**
     * Type of the first theme clip, or "" when it has none, sent with the theme-clip "more" event.
     */
    public String themeType;

    @BindView(R.id.recycler_view_recommended) public RecyclerView recyclerViewRecommended;
    @BindView(R.id.layout_home_recommended) public LinearLayout layoutRecommendedContainer;
    public HomeTabRecommendSection recommendedSection;
    public KotlinRecyclerViewAdapter recommendedAdapter;

    @BindView(R.id.recycler_view_favorite_channel) public RecyclerView recyclerViewFavoriteChannels;
    @BindView(R.id.layout_home_favorite_channel) public LinearLayout layoutHomeFavoriteChannelsContainer;
    public FavoriteSection favoriteSection;
    public KotlinRecyclerViewAdapter favoriteAdapter;

    @BindView(R.id.layout_home_banner) public FrameLayout bannerFrameLayout;
    @BindView(R.id.viewpager_home_banner) public ViewPager bannerViewPager;
    public BannerPagerAdapter bannerPagerAdapter;
    /**
     * Auto-pager for the banners; it is null whenever no banners are bound.
     */
    public Timer bannerPagingTimer;

    public Context context;
    public Bus bus;
    public CrashReporter crashReporter;
    public HomeTabFragmentPresenterImpl presenter;
    /**
     * Orientation used by getColumnCount to choose grid span counts; changeOrientation updates it.
     */
    public int screenOrientation;
    public String from;
    public ImageLoadingDelegator imageLoadingDelegator;
    public Tracker tracker;

    public HomeTabHeaderViewHolder(@NonNull Context context,
                                    @NonNull View itemView,
                                    @NonNull Bus bus,
                                    @NonNull ImageLoadingDelegator imageLoadingDelegator,
                                    @NonNull CrashReporter crashReporter,
                                    @NonNull HomeTabFragmentPresenterImpl presenter,
                                    @NonNull OnHomeTabHeaderListener headerListener,
                                    @NonNull Tracker tracker,
                                    @NonNull String from,
                                    int screenOrientation) {
        // Bound views and dimensions are only usable after ButterKnife.bind, so that call must
        // stay ahead of all the adapter and decoration setup below.
        super(itemView);
        this.context = context;
        this.bus = bus;
        this.crashReporter = crashReporter;
        this.presenter = presenter;
        this.screenOrientation = screenOrientation;
        this.imageLoadingDelegator = imageLoadingDelegator;
        this.tracker = tracker;
        this.from = from;

        ButterKnife.bind(this, itemView);
        headerListener.createHomeTabCallback(this);

        hotLivePagerAdapter = new HotLivePagerAdapter(context, bus, imageLoadingDelegator, crashReporter);
        viewPagerHotLives.setAdapter(hotLivePagerAdapter);
        // Keeps the indicator dots in sync with the visible page and pauses auto-paging while the
        // user drags or the pager settles.
        viewPagerHotLives.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                selectIndicator(i, linearLayout);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                // The timer is null when no hot lives are bound, so scrolling an empty pager
                // starts nothing.
                if (hotLivePagingTimer != null) {
                    // Any non-idle state (dragging or settling) stops the timer; returning to idle
                    // restarts it, so a page the user just reached stays on screen for a full
                    // interval.
                    if (i != ViewPager.SCROLL_STATE_IDLE) {
                    /* stop */
                        hotLivePagingTimer.stop();
                    } else {
                    /* start */
                        hotLivePagingTimer.start();
                    }
                }
            }
        });
        // Nested scrolling is turned off so the enclosing scrolling list, not the pager, handles
        // vertical nested-scroll events.
        ViewCompat.setNestedScrollingEnabled(viewPagerHotLives, false);

        bannerPagerAdapter = new BannerPagerAdapter(context, bus, tracker);
        bannerViewPager.setAdapter(bannerPagerAdapter);
        // Same drag-pause rule as the hot-live pager; banners have no indicator, so page selection
        // is ignored.
        bannerViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                if (bannerPagingTimer != null) {
                    if (i != ViewPager.SCROLL_STATE_IDLE) {
                   /* stop */
                        bannerPagingTimer.stop();
                    } else {
                   /* start */
                        bannerPagingTimer.start();
                    }
                }
            }
        });
        ViewCompat.setNestedScrollingEnabled(bannerViewPager, false);

        // The section gets the screen name "from" with a suffix appended, so events from this grid
        // can be told apart from other screens.
        themeLiveSection = new HomeTabThemeLiveSection(context, bus, crashReporter, imageLoadingDelegator, from+"_테마별추천");
        themeLiveAdapter = new KotlinRecyclerViewAdapter(context);
        themeLiveAdapter.addSection(themeLiveSection);
        recyclerViewThemeLive.setHasFixedSize(true);
        // Span count comes from the orientation at construction; changeOrientation adjusts it
        // later without replacing the layout manager.
        recyclerViewThemeLive.setLayoutManager(new GridLayoutManager(context, getColumnCount()));
        recyclerViewThemeLive.setAdapter(themeLiveAdapter);
        recyclerViewThemeLive.addItemDecoration(new HomeTabGridDecoration(decoSize));
        ViewCompat.setNestedScrollingEnabled(recyclerViewThemeLive, false);

        themeSection = new HomeTabThemeClipSection(context, bus, crashReporter, imageLoadingDelegator, from+"_테마별추천");
        themeAdapter = new KotlinRecyclerViewAdapter(context);
        themeAdapter.addSection(themeSection);
        recyclerViewThemes.setHasFixedSize(true);
        recyclerViewThemes.setLayoutManager(new GridLayoutManager(context, getColumnCount()));
        recyclerViewThemes.setAdapter(themeAdapter);
        recyclerViewThemes.addItemDecoration(new HomeTabGridDecoration(decoSize));
        ViewCompat.setNestedScrollingEnabled(recyclerViewThemes, false);

        recommendedSection = new HomeTabRecommendSection(context, bus, crashReporter, imageLoadingDelegator, from+"_맞춤추천");
        recommendedAdapter = new KotlinRecyclerViewAdapter(context);
        recommendedAdapter.addSection(recommendedSection);
        recyclerViewRecommended.setHasFixedSize(true);
        recyclerViewRecommended.setLayoutManager(new GridLayoutManager(context, getColumnCount()));
        recyclerViewRecommended.setAdapter(recommendedAdapter);
        recyclerViewRecommended.addItemDecoration(new HomeTabGridDecoration(decoSize));
        ViewCompat.setNestedScrollingEnabled(recyclerViewRecommended, false);

        // The favorite strip gets no layout manager here and uses no span count, so
        // changeOrientation leaves it alone.
        favoriteSection = new FavoriteSection(bus, crashReporter, imageLoadingDelegator, presenter);
        favoriteAdapter = new KotlinRecyclerViewAdapter(context);
        favoriteAdapter.addSection(favoriteSection);
        recyclerViewFavoriteChannels.setAdapter(favoriteAdapter);
        recyclerViewFavoriteChannels.addItemDecoration(new HomeTabFavoriteItemDecoration(favoriteDecoSize));
        ViewCompat.setNestedScrollingEnabled(recyclerViewFavoriteChannels, false);
    }

    @Override
    public void bind(Object data) {
        // A non-model value would throw ClassCastException here; a null model leaves every block
        // as it was.
        HomeTabCustomModel homeTabModel = (HomeTabCustomModel) data;
        if (homeTabModel == null) {
            return;
        }
        // Starts true so the hot-live header is hidden unless top lives are present and non-empty.
        boolean isHotLiveEmpty = true;

        // Render live
        if (homeTabModel.getHomeTabOperation() != null) {
            // Pager pages come from the operation list, while the header's visibility below is
            // decided from the home model's top lives; the two are separate sources.
            bindHotLives(homeTabModel.getHomeTabOperation().getList());
        }
        // Without a home model, the theme-live, theme-clip and banner blocks keep whatever they
        // showed before and are not hidden.
        if (homeTabModel.getHomeTabModel() != null) {
            if (homeTabModel.getHomeTabModel().getTopLives() != null) {
                isHotLiveEmpty = homeTabModel.getHomeTabModel().getTopLives().isEmpty();
            }

            bindThemeLive(homeTabModel.getThemeLives());
            bindThemeClip(homeTabModel.getHomeTabModel().getThemes());
            bindBanners(homeTabModel.getHomeTabModel().getBanners());
        }

        // A null subscription skips bindFavoriteChannels, so the favorite block keeps its previous
        // state.
        if (homeTabModel.getSubscription() != null) {
            bindFavoriteChannels(homeTabModel.getSubscription());
        }

        if (homeTabModel.getRecommends() != null) {
            bindRecommended(homeTabModel.getRecommends());
        }
        hotLiveHeaderView.setVisibility(isHotLiveEmpty?View.GONE:View.VISIBLE);
    }

    @Override
    public void onActivityResume() {
        if (hotLivePagingTimer != null) {
            hotLivePagingTimer.start();
        }
        if (bannerPagingTimer != null) {
            bannerPagingTimer.start();
        }
    }

    @Override
    public void onActivityPause() {
        if (hotLivePagingTimer != null) {
            hotLivePagingTimer.stop();
        }
        if (bannerPagingTimer != null) {
            bannerPagingTimer.stop();
        }
    }

    private void bindBanners(@Nullable List<Banner> banners) {
        // The old timer is released before anything else, so a stale timer never pages a list that
        // has been replaced or hidden.
        destroyHomeBannerPagingTimer();

        // An empty or null list hides the block and leaves the timer null, so resume and drag-end
        // have nothing to restart.
        if (banners == null || banners.isEmpty()) {
            bannerFrameLayout.setVisibility(View.GONE);
            return;
        }
        bannerPagerAdapter.setItems(banners);
        bannerPagerAdapter.notifyDataSetChanged();
        // Setting the adapter again rebuilds the pager's pages from the new list and puts it back
        // on the first page.
        bannerViewPager.setAdapter(bannerPagerAdapter);
        bannerFrameLayout.setVisibility(View.VISIBLE);
        createHomeBannerPagingTimer();
    }

    @OnClick(R.id.text_theme_live_more)
    public void onThemeLiveMoreButtonClicked() {
        // Posts the theme-live "more" event with the bound themeId and the title shown on screen;
        // the constant 54 and "home" are passed through unchanged.
        bus.post(
                new HomeThemeLiveEvent(
                        54, "home", themeId, textThemeLiveTitle.getText().toString())
        );
    }

    @OnClick(R.id.text_theme_clip_more)
    public void onThemeClipMoreButtonClicked() {
        // Posts the theme-clip "more" event with the bound themeType and the displayed title,
        // using the same fixed 54 and "home" arguments.
        bus.post(
                new HomeThemeClipEvent(
                        54, "home", themeType, textThemeClipTitle.getText().toString())
        );
    }


    @OnClick(R.id.text_home_favorite_all)
    public void onAllViewClicked() {
       NavigationUtils.goMyActivity(context);
    }

    @OnClick(R.id.text_hot_live_more)
    public void onHotLiveMoreButtonClicked() {
        presenter.onAllViewTabSelect();
    }

    /**
     * Only the span counts change; the three grid layout managers are cast to GridLayoutManager,
     * which holds because the constructor installs exactly that type.
     */
    public void changeOrientation(int screenOrientation) {
        this.screenOrientation = screenOrientation;
        ((GridLayoutManager) recyclerViewThemeLive.getLayoutManager()).setSpanCount(getColumnCount());
        ((GridLayoutManager) recyclerViewThemes.getLayoutManager()).setSpanCount(getColumnCount());
        ((GridLayoutManager) recyclerViewRecommended.getLayoutManager()).setSpanCount(getColumnCount());
    }

    private int getColumnCount() {
        // Portrait gives 2 columns; landscape or any other orientation value gives 4.
        return screenOrientation == Configuration.ORIENTATION_PORTRAIT ? 2 : 4;
    }


    /* HOT Live Start */
    private void bindHotLives(@Nullable List<LiveLink> liveLinks) {
        // Releasing first keeps the previous timer from paging the pager while its items are being
        // swapped.
        destroyHomeHotLivePagingTimer();
        if (liveLinks == null || liveLinks.isEmpty()) {
            // Dots are cleared as well as the container hidden, so stale indicators never outlive
            // their pages.
            linearLayout.removeAllViews();
            layoutHomeHotLiveContainer.setVisibility(View.GONE);
            return;
        }
        // The adapter is set before the items change and notify is called after, so the pager
        // rebuilds its pages against the new list.
        viewPagerHotLives.setAdapter(hotLivePagerAdapter);
        hotLivePagerAdapter.setItems(liveLinks);
        hotLivePagerAdapter.notifyDataSetChanged();

        linearLayout.removeAllViews();
        int size = liveLinks.size();
        for (int i = 0; i < size; i++) {
            ImageView indicator = new ImageView(context);
            indicator.setImageResource(R.drawable.selector_navigation);
            indicator.setScaleType(ImageView.ScaleType.CENTER_CROP);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            // Margins put a full gap between dots. For 3 dots with space s they are (start 0, end
            // s), (s, s) and (s, 0), giving 2s between neighbours and none at the outer edges. A
            // single dot takes the first branch and gets only an end margin.
            if (i == 0) {
                setMargin(layoutParams, 0, indicatorSpace);
            } else if (i == size - 1) {
                setMargin(layoutParams, indicatorSpace, 0);
            } else {
                setMargin(layoutParams, indicatorSpace, indicatorSpace);
            }
            indicator.setLayoutParams(layoutParams);
            linearLayout.addView(indicator);
        }
        layoutHomeHotLiveContainer.setVisibility(View.VISIBLE);
        // Selects the dot for the pager's current page; if that index has no dot, none is
        // selected.
        selectIndicator(viewPagerHotLives.getCurrentItem(), linearLayout);
        createHomeHotLivePagingTimer();
    }

    private void createHomeHotLivePagingTimer() {
        // Each tick moves to the next page, wrapping to the first after the last. With 3 pages,
        // position 2 gives nextPosition 3, which is not below 3, so it returns to 0.
        hotLivePagingTimer = new Timer(timer -> {
            final PagerAdapter adapter = viewPagerHotLives.getAdapter();
            if (adapter == null) {
                Timber.e("HotLive adapter is null.");
                return;
            }
            int nextPosition = viewPagerHotLives.getCurrentItem() + 1;
            if (nextPosition < adapter.getCount()) {
                viewPagerHotLives.setCurrentItem(nextPosition, true);
            } else {
                viewPagerHotLives.setCurrentItem(0, true);
            }
        }, 5, true, true);
        // The timer starts as soon as it is built, so paging begins right after a bind with items.
        hotLivePagingTimer.start();
    }

    private void destroyHomeHotLivePagingTimer() {
        if (hotLivePagingTimer != null) {
            // Release is called before the reference is cleared so the dropped timer does not keep
            // firing on its own.
            hotLivePagingTimer.release();
            hotLivePagingTimer = null;
        }
    }
    /* HOT Live End */


    /* Theme Live Start */
    private void bindThemeLive(@Nullable List<ThemeLive> favoriteChannels) {
        // Empty input hides the block and also empties the section, so no old cells remain if the
        // block is shown again.
        if (favoriteChannels == null || favoriteChannels.isEmpty()) {
            layoutHomeThemeLiveContainer.setVisibility(View.GONE);
            themeLiveSection.removeAll();
            themeLiveAdapter.notifyDataSetChanged();
            return;
        }

        layoutHomeThemeLiveContainer.setVisibility(View.VISIBLE);

        // The list is shuffled in place with a time-based seed, so each bind shows a randomly
        // chosen theme and the caller's list order changes.
        Collections.shuffle(favoriteChannels, new Random(System.currentTimeMillis()));
        // Only the first theme after shuffling is displayed; the others are not shown.
        ThemeLive info = favoriteChannels.get(0);
        // A null title is shown as "" rather than being passed to setText.
        textThemeLiveTitle.setText(Optional.fromNullable(info.getTitle()).or(""));
        themeId = info.getId();

        // The "more" link shows only when the theme reports more items.
        if (info.getHasMore()) {
            textThemeLiveMore.setVisibility(View.VISIBLE);
        } else {
            textThemeLiveMore.setVisibility(View.GONE);
        }


        themeLiveSection.setItems(info.getList());
        themeLiveAdapter.notifyDataSetChanged();
    }
    /* Theme Live End */


    /* Theme Clip Start */
    private void bindThemeClip(@Nullable List<ThemeClip> themes) {
        if (themes == null || themes.isEmpty()) {
            layoutHomeThemeContainer.setVisibility(View.GONE);
            themeSection.removeAll();
            themeAdapter.notifyDataSetChanged();
            return;
        }

        layoutHomeThemeContainer.setVisibility(View.VISIBLE);
        // Unlike theme lives, clips are not shuffled, so the first theme in server order is always
        // the one shown.
        ThemeClip info = themes.get(0);
        textThemeClipTitle.setText(Optional.fromNullable(info.getTitle()).or(""));
        themeType = Optional.fromNullable(info.getType()).or("");

        if (info.getHasMore()) {
            textThemeClipMore.setVisibility(View.VISIBLE);
        } else {
            textThemeClipMore.setVisibility(View.GONE);
        }

        themeSection.setItems(info.getClipLinkList());
        themeAdapter.notifyDataSetChanged();
    }
    /* Theme Clip End */


    /* Recommended Start */
    private void bindRecommended(@Nullable List<VideoLink> list) {
        // Empty input hides the block and empties the section, matching the theme-live and
        // theme-clip blocks.
        if (list == null || list.isEmpty()) {
            layoutRecommendedContainer.setVisibility(View.GONE);
            recommendedSection.removeAll();
            recommendedAdapter.notifyDataSetChanged();
            return;
        }
        layoutRecommendedContainer.setVisibility(View.VISIBLE);
        recommendedSection.setItems(list);
        recommendedAdapter.notifyDataSetChanged();
    }
    /* Recommended End */

    /* Favorite Start */
    private void bindFavoriteChannels(@Nullable Paginated<ChannelSubscription> subscriptionData) {
        // An empty list only hides the block; the section keeps its earlier items until the next
        // non-empty bind replaces them.
        if (subscriptionData == null || subscriptionData.getList() == null || subscriptionData.getList().isEmpty()) {
            layoutHomeFavoriteChannelsContainer.setVisibility(View.GONE);
            return;
        }

        // Items are set before the container becomes visible, so the block never appears with
        // stale content.
        favoriteSection.setItems(subscriptionData.getList());
        favoriteAdapter.notifyDataSetChanged();
        layoutHomeFavoriteChannelsContainer.setVisibility(View.VISIBLE);
    }

    /* Favorite End */

    private void selectIndicator(int position, LinearLayout indicatorLayout) {
        // Marks exactly the dot at position as selected and clears all others; the dots' selector
        // drawable shows the state.
        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            indicatorLayout.getChildAt(i)
                    .setSelected(i == position);
        }
    }

    private void setMargin(LinearLayout.LayoutParams params, int left, int right) {
        // Start and end margins follow layout direction, so in right-to-left layouts the gaps
        // mirror correctly.
        params.setMarginStart(left);  // left margin
        params.setMarginEnd(right);  // right margin
    }

    private void createHomeBannerPagingTimer() {
        // Same wrap-around rule as the hot-live timer: advance by one page and return to page 0
        // after the last banner.
        bannerPagingTimer = new Timer(timer -> {
            final PagerAdapter adapter = bannerViewPager.getAdapter();
            if (adapter == null) {
                Timber.e("Banner adapter is null.");
                return;
            }
            int nextPosition = bannerViewPager.getCurrentItem() + 1;
            if (nextPosition < adapter.getCount()) {
                bannerViewPager.setCurrentItem(nextPosition, true);
            } else {
                bannerViewPager.setCurrentItem(0, true);
            }
        }, 5, true, true);
        bannerPagingTimer.start();
    }

    private void destroyHomeBannerPagingTimer() {
        if (bannerPagingTimer != null) {
            // Releasing and then nulling lets bindBanners and the null checks elsewhere tell "no
            // banners" from "paused".
            bannerPagingTimer.release();
            bannerPagingTimer = null;
        }
    }

    /**
     * Pages hot lives by building a fresh view per position from its own copy of the list; the
     * view itself is the page key.
     */
    private static class HotLivePagerAdapter extends PagerAdapter {
        public final List<LiveLink> liveLinks;
        public Context context;
        public Bus bus;
        public ImageLoadingDelegator imageLoadingDelegator;
        public CrashReporter crashReporter;

        public HotLivePagerAdapter(@NonNull Context context,
                                   @NonNull Bus bus,
                                   @NonNull ImageLoadingDelegator imageLoadingDelegator,
                                   @NonNull CrashReporter crashReporter) {
            this.context = context;
            this.bus = bus;
            this.imageLoadingDelegator = imageLoadingDelegator;
            this.crashReporter = crashReporter;
            // Items live in a synchronized list that setItems refills, so the pager always reads
            // this adapter's copy, not the caller's list.
            this.liveLinks = Collections.synchronizedList(Lists.<LiveLink>newArrayList());
        }

        public void clear() {
            liveLinks.clear();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The page object is the view that instantiateItem added, so it can be removed
            // directly.
            container.removeView((HomeTabThemeView) object);
        }

        @Override
        public int getCount() {
            // The count follows the list, which the timers read to decide where to wrap.
            return liveLinks.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A new view is created and bound for every instantiated page; views are not reused
            // across pages.
            HomeTabThemeView hotLiveView = new HomeTabThemeView(context, bus, imageLoadingDelegator, crashReporter);
            hotLiveView.bind(liveLinks.get(position));
            container.addView(hotLiveView);
            return hotLiveView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity works because instantiateItem returns the same view it adds to the
            // container.
            return view == object;
        }

        public void setItems(@NonNull List<LiveLink> items) {
            // Clear then addAll replaces the whole content; callers must notify the adapter
            // afterwards for the pager to notice.
            this.liveLinks.clear();
            this.liveLinks.addAll(items);
        }
    }

    /**
     * Same page-per-view scheme as the hot-live adapter, but for banners, built with the tracker
     * instead of image and crash helpers.
     */
    private static class BannerPagerAdapter extends PagerAdapter {

        public Context context;
        public Bus bus;
        public Tracker tracker;
        public final List<Banner> banners;

        public BannerPagerAdapter(@NonNull Context context, @NonNull Bus bus, @NonNull Tracker tracker) {
            this.context = context;
            this.bus = bus;
            this.tracker = tracker;
            // Banners are held in the adapter's own synchronized list, refilled by setItems.
            banners = Collections.synchronizedList(Lists.<Banner>newArrayList());
        }

        public void clear() {
            banners.clear();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the banner view that instantiateItem added for this page.
            container.removeView((HomeTabBannerView) object);
        }

        @Override
        public int getCount() {
            return banners.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each banner page gets a new view bound to the banner at that position.
            HomeTabBannerView hotLiveView = new HomeTabBannerView(context, bus, tracker);
            hotLiveView.bind(banners.get(position));
            container.addView(hotLiveView);
            return hotLiveView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        public void setItems(@NonNull List<Banner> items) {
            // Replaces all banners at once; bindBanners calls notify and re-sets the adapter
            // afterwards.
            this.banners.clear();
            this.banners.addAll(items);
        }
    }
}
