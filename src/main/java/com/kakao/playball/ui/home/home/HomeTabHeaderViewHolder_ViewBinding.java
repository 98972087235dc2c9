/*
 * Looks up each required view in a header layout, assigns it to a HomeTabHeaderViewHolder field,
 * and attaches debounced click handlers that call the holder's methods. It also copies three
 * dimension values from resources into the holder. The constructor does every lookup at once, so a
 * missing or wrongly typed required view fails right there. unbind() nulls the holder's fields and
 * detaches the listeners. It works only once, because it clears target and throws on a second
 * call.
 */
package com.kakao.playball.ui.home.home;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kakao.playball.R;

/**
 * Binds the header layout's views and click handlers onto HomeTabHeaderViewHolder. unbind()
 * reverses every assignment made here.
 */
public class HomeTabHeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept so unbind() can clear the holder's fields; a null value here marks the bindings as
   * already cleared.
   */
  public HomeTabHeaderViewHolder target;

  /**
   * This field and the three below keep each clickable view so unbind() can detach its listener,
   * including the two clickable views that have no field on the target.
   */
  public View view7f0903b2;

  public View view7f090422;

  public View view7f090419;

  public View view7f09041b;

  @UiThread
  public HomeTabHeaderViewHolder_ViewBinding(final HomeTabHeaderViewHolder target, View source) {
    this.target = target;

    // Reused for each clickable lookup; each result is saved into its own field before the
    // variable is overwritten.
    View view;
    target.layoutHomeHotLiveContainer = Utils.findRequiredViewAsType(source, R.id.layout_home_hot_live, "field 'layoutHomeHotLiveContainer'", FrameLayout.class);
    target.viewPagerHotLives = Utils.findRequiredViewAsType(source, R.id.viewpager_home_hotlive, "field 'viewPagerHotLives'", ViewPager.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.layout_indicator, "field 'linearLayout'", LinearLayout.class);
    target.layoutHomeFavoriteChannelsContainer = Utils.findRequiredViewAsType(source, R.id.layout_home_favorite_channel, "field 'layoutHomeFavoriteChannelsContainer'", LinearLayout.class);
    target.recyclerViewFavoriteChannels = Utils.findRequiredViewAsType(source, R.id.recycler_view_favorite_channel, "field 'recyclerViewFavoriteChannels'", RecyclerView.class);
    target.layoutHomeThemeLiveContainer = Utils.findRequiredViewAsType(source, R.id.layout_home_theme_live, "field 'layoutHomeThemeLiveContainer'", LinearLayout.class);
    target.recyclerViewThemeLive = Utils.findRequiredViewAsType(source, R.id.recycler_view_theme_live, "field 'recyclerViewThemeLive'", RecyclerView.class);
    target.layoutHomeThemeContainer = Utils.findRequiredViewAsType(source, R.id.layout_home_theme_clip, "field 'layoutHomeThemeContainer'", LinearLayout.class);
    target.recyclerViewThemes = Utils.findRequiredViewAsType(source, R.id.recycler_view_theme_clip, "field 'recyclerViewThemes'", RecyclerView.class);
    target.layoutRecommendedContainer = Utils.findRequiredViewAsType(source, R.id.layout_home_recommended, "field 'layoutRecommendedContainer'", LinearLayout.class);
    target.recyclerViewRecommended = Utils.findRequiredViewAsType(source, R.id.recycler_view_recommended, "field 'recyclerViewRecommended'", RecyclerView.class);
    target.bannerFrameLayout = Utils.findRequiredViewAsType(source, R.id.layout_home_banner, "field 'bannerFrameLayout'", FrameLayout.class);
    target.bannerViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_home_banner, "field 'bannerViewPager'", ViewPager.class);
    target.textThemeClipTitle = Utils.findRequiredViewAsType(source, R.id.text_theme_clip_title, "field 'textThemeClipTitle'", TextView.class);
    // One lookup serves both the field cast and the click listener; the description names both so
    // a failure message points at each binding.
    view = Utils.findRequiredView(source, R.id.text_theme_clip_more, "field 'textThemeClipMore' and method 'onThemeClipMoreButtonClicked'");
    target.textThemeClipMore = Utils.castView(view, R.id.text_theme_clip_more, "field 'textThemeClipMore'", TextView.class);
    view7f090419 = view;
    // A ButterKnife debouncing listener, so rapid repeat clicks are suppressed instead of each one
    // calling the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onThemeClipMoreButtonClicked();
      }
    });
    target.textThemeLiveTitle = Utils.findRequiredViewAsType(source, R.id.text_theme_live_title, "field 'textThemeLiveTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_theme_live_more, "field 'textThemeLiveMore' and method 'onThemeLiveMoreButtonClicked'");
    target.textThemeLiveMore = Utils.castView(view, R.id.text_theme_live_more, "field 'textThemeLiveMore'", TextView.class);
    view7f09041b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onThemeLiveMoreButtonClicked();
      }
    });
    target.hotLiveHeaderView = Utils.findRequiredViewAsType(source, R.id.layout_top_live_header, "field 'hotLiveHeaderView'", ViewGroup.class);
    // Bound only for its click, so nothing is assigned to the target and only the listener field
    // keeps this view.
    view = Utils.findRequiredView(source, R.id.text_favorite_more, "method 'onAllViewClicked'");
    view7f0903b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_top_live_more, "method 'onHotLiveMoreButtonClicked'");
    view7f090422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHotLiveMoreButtonClicked();
      }
    });
    // Dimensions come from the source view's own context; getDimensionPixelSize converts them to
    // whole pixels.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.indicatorSpace = res.getDimensionPixelSize(R.dimen.home_top_indicator_space);
    target.favoriteDecoSize = res.getDimensionPixelSize(R.dimen.dimen_size_16dp);
    target.decoSize = res.getDimensionPixelSize(R.dimen.dimen_size_20dp);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTabHeaderViewHolder target = this.target;
    // A second unbind() call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutHomeHotLiveContainer = null;
    target.viewPagerHotLives = null;
    target.linearLayout = null;
    target.layoutHomeFavoriteChannelsContainer = null;
    target.recyclerViewFavoriteChannels = null;
    target.layoutHomeThemeLiveContainer = null;
    target.recyclerViewThemeLive = null;
    target.layoutHomeThemeContainer = null;
    target.recyclerViewThemes = null;
    target.layoutRecommendedContainer = null;
    target.recyclerViewRecommended = null;
    target.bannerFrameLayout = null;
    target.bannerViewPager = null;
    target.textThemeClipTitle = null;
    target.textThemeClipMore = null;
    target.textThemeLiveTitle = null;
    target.textThemeLiveMore = null;
    target.hotLiveHeaderView = null;

    // The anonymous listeners capture target, so removing them stops these views from keeping the
    // holder reachable.
    view7f090419.setOnClickListener(null);
    view7f090419 = null;
    view7f09041b.setOnClickListener(null);
    view7f09041b = null;
    view7f0903b2.setOnClickListener(null);
    view7f0903b2 = null;
    view7f090422.setOnClickListener(null);
    view7f090422 = null;
  }
}
