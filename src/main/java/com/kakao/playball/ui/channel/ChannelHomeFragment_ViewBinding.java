/*
 * Connects a ChannelHomeFragment to its inflated layout: the constructor looks up each required
 * view under the given root, stores it in the fragment's fields, attaches click listeners that
 * forward to the fragment's handler methods, and copies colors, pixel sizes and a placeholder
 * drawable from resources into the fragment. unbind reverses the view part by clearing those view
 * fields and detaching the four listeners. The constructor must run before the fragment uses those
 * fields, and unbind succeeds at most once per binding object.
 */
package com.kakao.playball.ui.channel;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.kakao.playball.R;
import com.kakao.playball.ui.channel.widget.TagFlowLayout;
import com.kakao.playball.ui.widget.loading.LoadingView;

/**
 * Holds the fragment until unbind; target also serves as the flag unbind checks to refuse a second
 * call.
 */
public class ChannelHomeFragment_ViewBinding implements Unbinder {
  public ChannelHomeFragment target;

  /**
   * view7f090481, view7f090074, view7f090086 and view7f09005b keep the scroll-top, favorite,
   * plus-friend and reload views so unbind can remove their listeners; the reload view has no
   * fragment field, so this is its only reference.
   */
  public View view7f090481;

  public View view7f090074;

  public View view7f090086;

  public View view7f09005b;

  /**
   * Runs on the UI thread with source as the layout root searched for each id; every lookup is
   * required, so a missing id or a view of another type throws and stops binding partway, with
   * earlier fields already set.
   */
  @UiThread
  public ChannelHomeFragment_ViewBinding(final ChannelHomeFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: the untyped lookup feeds the listener and the view7f field,
    // while castView checks the type for the fragment field.
    View view;
    target.appbar = Utils.findRequiredViewAsType(source, R.id.layout_appbar_channel_home, "field 'appbar'", AppBarLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.layout_collapsing_toolbar_channel_home, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.bannerImage = Utils.findRequiredViewAsType(source, R.id.image_banner, "field 'bannerImage'", ImageView.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.image_profile, "field 'profileImage'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layoutLoading'", LoadingView.class);
    target.profileLayout = Utils.findRequiredViewAsType(source, R.id.layout_profile, "field 'profileLayout'", FrameLayout.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.failed_item_view, "field 'errorLayout'", LinearLayout.class);
    target.errorMessageView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'errorMessageView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_search_up, "field 'scrollTopView' and method 'onScrollTopButtonClick'");
    target.scrollTopView = Utils.castView(view, R.id.view_search_up, "field 'scrollTopView'", ImageView.class);
    view7f090481 = view;
    // The debouncing listener ignores further clicks until its posted re-enable runs, so a fast
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScrollTopButtonClick();
      }
    });
    target.layoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_channel_home_header, "field 'layoutHeader'", LinearLayout.class);
    target.channelNameView = Utils.findRequiredViewAsType(source, R.id.text_channel_name, "field 'channelNameView'", TextView.class);
    target.pdNameView = Utils.findRequiredViewAsType(source, R.id.text_pd_name, "field 'pdNameView'", TextView.class);
    target.favoriteCountView = Utils.findRequiredViewAsType(source, R.id.text_favorite_count, "field 'favoriteCountView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_favorite, "field 'buttonFavorite' and method 'onClickFavorite'");
    target.buttonFavorite = Utils.castView(view, R.id.button_favorite, "field 'buttonFavorite'", LinearLayout.class);
    view7f090074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFavorite();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_plus_friend, "field 'buttonPlusFriend' and method 'onClickPlusFriend'");
    target.buttonPlusFriend = Utils.castView(view, R.id.button_plus_friend, "field 'buttonPlusFriend'", TextView.class);
    view7f090086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPlusFriend();
      }
    });
    target.tagContainer = Utils.findRequiredViewAsType(source, R.id.layout_tag_container, "field 'tagContainer'", TagFlowLayout.class);
    target.containerEmpty = Utils.findRequiredView(source, R.id.container_empty, "field 'containerEmpty'");
    // The description names only the method because the reload button is bound to onClickReload
    // and to no field.
    view = Utils.findRequiredView(source, R.id.btn_reload, "method 'onClickReload'");
    view7f09005b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReload();
      }
    });

    // Colors and the drawable are resolved through the layout root's context, so they follow that
    // view's theme and configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.bgColor = ContextCompat.getColor(context, R.color.white);
    target.borderColor = ContextCompat.getColor(context, R.color.ktv_c_0F000000);
    // getDimensionPixelSize converts each dimension to whole pixels for the current density,
    // giving int sizes ready for layout code.
    target.outlineSize = res.getDimensionPixelSize(R.dimen.favorite_circle_outline_size);
    target.profileBorderSize = res.getDimensionPixelSize(R.dimen.profile_border_size);
    target.listMargin = res.getDimensionPixelSize(R.dimen.video_item_list_margin);
    target.defaultBannerDrawable = ContextCompat.getDrawable(context, R.drawable.image_loading_holder_1);
  }

  /**
   * A second call throws IllegalStateException because target is nulled on the first; overrides
   * must call super, and the color, size and drawable fields copied from resources stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    ChannelHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appbar = null;
    target.collapsingToolbarLayout = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.bannerImage = null;
    target.profileImage = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.layoutLoading = null;
    target.profileLayout = null;
    target.errorLayout = null;
    target.errorMessageView = null;
    target.scrollTopView = null;
    target.layoutHeader = null;
    target.channelNameView = null;
    target.pdNameView = null;
    target.favoriteCountView = null;
    target.buttonFavorite = null;
    target.buttonPlusFriend = null;
    target.tagContainer = null;
    target.containerEmpty = null;

    // Removing each listener drops the view's reference to an anonymous listener that captures the
    // fragment.
    view7f090481.setOnClickListener(null);
    view7f090481 = null;
    view7f090074.setOnClickListener(null);
    view7f090074 = null;
    view7f090086.setOnClickListener(null);
    view7f090086 = null;
    view7f09005b.setOnClickListener(null);
    view7f09005b = null;
  }
}
