/*
 * Owns three grids, each with its own adapter holding a single section: the TV lives, the first
 * theme's clips and the real-time recommended clips. The constructor binds the views, builds the
 * sections with screen-name suffixes on from and sets each grid up once. bind then sets the column
 * count from the orientation, fills each section, hides any part that is empty and refreshes its
 * adapter. themeType is kept from the last bind because onMoreClick posts it on the event bus
 * together with the shown title.
 */
package com.kakao.playball.ui.home.tv;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.kakao.playball.R;
import com.kakao.playball.common.Constants;
import com.kakao.playball.common.delegator.ImageLoadingDelegator;
import com.kakao.playball.domain.model.Paginated;
import com.kakao.playball.domain.model.clip.ClipLink;
import com.kakao.playball.domain.model.home.HomeTVTabHeaderData;
import com.kakao.playball.domain.model.home.ThemeClip;
import com.kakao.playball.domain.model.live.LiveLink;
import com.kakao.playball.event.HomeCategoryClipEvent;
import com.kakao.playball.event.HomeThemeClipEvent;
import com.kakao.playball.reporter.CrashReporter;
import com.kakao.playball.ui.home.home.HomeTabGridDecoration;
import com.kakao.playball.ui.home.home.live.HomeTabThemeLiveSection;
import com.kakao.playball.ui.home.home.theme.HomeTabThemeClipSection;
import com.kakao.playball.ui.widget.adapter.GenericViewHolder;
import com.kakao.playball.ui.widget.adapter.KotlinRecyclerViewAdapter;
import com.kakao.playball.ui.widget.adapter.KotlinViewTypeSection;
import com.squareup.otto.Bus;

import java.util.Collections;
import java.util.List;

/**
 * The TV tab's header row (HomeTVTabHeaderViewHolder_ViewBinding binds it): the TV lives, the first
 * TV theme of clips and the real-time recommended TV clips, each in a grid; a part with nothing to
 * show is hidden. A "more" opens the whole theme or the whole recommended list over the home.
 */
public class HomeTVTabHeaderViewHolder extends GenericViewHolder {
    public RecyclerView recyclerViewTV;
    public LinearLayout layoutRecommendedCantainer;
    public TextView textThemeMore;
    public TextView textThemeTitle;
    public RecyclerView recyclerViewRecommended;
    public LinearLayout layoutRealtimeRecommendedCantainer;
    public TextView textRealtimeMore;
    public RecyclerView recyclerViewRealtimeRecommended;
    /**
     * The spacing handed to each grid's decoration in setUp.
     */
    public int decoSize;

    public final Bus bus;
    public final HomeTabThemeLiveSection liveSection;
    public final HomeTabThemeClipSection themeSection;
    public final HomeTabThemeClipSection realtimeSection;
    /**
     * The type of the theme last bound. It stays empty until bind runs, and onMoreClick sends it.
     */
    public String themeType = "";

    public HomeTVTabHeaderViewHolder(@NonNull Context context, @NonNull View itemView, @NonNull Bus bus,
                                     @NonNull CrashReporter crashReporter,
                                     @NonNull ImageLoadingDelegator imageLoadingDelegator, @NonNull String from) {
        super(itemView);
        this.bus = bus;
        // Must come before setUp, which uses the grid fields that this call fills in.
        ButterKnife.bind(this, itemView);
        liveSection = new HomeTabThemeLiveSection(context, bus, crashReporter, imageLoadingDelegator, from);
        themeSection = new HomeTabThemeClipSection(context, bus, crashReporter, imageLoadingDelegator, from + "_테마별추천");
        realtimeSection = new HomeTabThemeClipSection(context, bus, crashReporter, imageLoadingDelegator, from + "_실시간추천");
        setUp(context, recyclerViewTV, liveSection);
        setUp(context, recyclerViewRecommended, themeSection);
        setUp(context, recyclerViewRealtimeRecommended, realtimeSection);
    }

    /**
     * Gives a grid an adapter holding just this section, a two-column grid, the spacing decoration
     * and no nested scrolling, so scrolling is left to the outer list.
     */
    private void setUp(Context context, RecyclerView recyclerView, KotlinViewTypeSection section) {
        KotlinRecyclerViewAdapter adapter = new KotlinRecyclerViewAdapter(context);
        adapter.addSection(section);
        // Starts with two columns. bind changes the span count, so the layout manager must stay a
        // GridLayoutManager.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new HomeTabGridDecoration(decoSize));
        ViewCompat.setNestedScrollingEnabled(recyclerView, false);
    }

    /** The header data and the screen orientation: two columns in portrait, four otherwise. */
    public void bind(HomeTVTabHeaderData data, int orientation) {
        int columns = orientation == Configuration.ORIENTATION_PORTRAIT ? 2 : 4;
        // The cast relies on setUp having given each grid a GridLayoutManager.
        for (RecyclerView grid : new RecyclerView[]{recyclerViewTV, recyclerViewRecommended, recyclerViewRealtimeRecommended}) {
            ((GridLayoutManager) grid.getLayoutManager()).setSpanCount(columns);
        }
        // A null live list counts as empty, which hides the lives grid.
        List<LiveLink> lives = data.getLiveLinks() == null ? Collections.emptyList() : data.getLiveLinks();
        liveSection.setItems(lives);
        // The lives grid has no separate container, so the grid itself is passed as the part to
        // hide.
        show(recyclerViewTV, recyclerViewTV, !lives.isEmpty());

        // With no theme, the empty theme supplies the type, title and clips, so the lines below
        // need no null checks of their own.
        ThemeClip theme = data.getTheme() == null ? ThemeClip.empty() : data.getTheme();
        themeType = theme.getType();
        textThemeTitle.setText(theme.getTitle());
        themeSection.setItems(theme.getClipLinkList());
        textThemeMore.setVisibility(theme.getHasMore() ? View.VISIBLE : View.GONE);
        // Only the clip list decides whether the theme block shows; the title and the more link
        // are set either way.
        show(layoutRecommendedCantainer, recyclerViewRecommended, !theme.getClipLinkList().isEmpty());

        Paginated<ClipLink> realtime = data.getRealTimeRecommended();
        // A missing page and a page without a list both leave the real-time part empty and hidden.
        List<ClipLink> clips = realtime == null || realtime.getList() == null ? Collections.emptyList() : realtime.getList();
        realtimeSection.setItems(clips);
        // Example: a page with 20 clips and hasMore true shows both the grid and the more link,
        // while a null page hides the more link and the block.
        textRealtimeMore.setVisibility(realtime != null && realtime.getHasMore() ? View.VISIBLE : View.GONE);
        show(layoutRealtimeRecommendedCantainer, recyclerViewRealtimeRecommended, !clips.isEmpty());
    }

    /**
     * Sets the part's visibility, then redraws the grid's adapter, which holds the section that
     * was just filled.
     */
    private static void show(View container, RecyclerView grid, boolean visible) {
        container.setVisibility(visible ? View.VISIBLE : View.GONE);
        grid.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void bind(Object data) {
        // Without an orientation, the header is laid out as portrait, in two columns.
        bind((HomeTVTabHeaderData) data, Configuration.ORIENTATION_PORTRAIT);
    }

    /** The theme's "more": the whole TV theme. */
    public void onMoreClick() {
        // The title is read from the text view that bind filled, so it matches what is on screen.
        bus.post(new HomeThemeClipEvent(54, Constants.Category.CATEGORY_TAB_TV, themeType, textThemeTitle.getText().toString()));
    }

    /** The real-time recommended clips' "more": all of them. */
    public void onRealTimeRecommendedMoreClick() {
        // The label sent is the fixed real-time recommended string, not a title from the data.
        bus.post(new HomeCategoryClipEvent(58, Constants.Category.CATEGORY_TAB_TV,
                textRealtimeMore.getContext().getString(R.string.home_tv_realtime_recommended)));
    }
}
