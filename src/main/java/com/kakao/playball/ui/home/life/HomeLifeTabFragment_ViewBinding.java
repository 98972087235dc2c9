/*
 * Binds HomeLifeTabFragment to its inflated layout. The constructor finds each required view by id
 * and stores it in the fragment. It also attaches debounced click listeners that call the reload
 * and scroll-to-top handlers, and reads the list margin in pixels. unbind clears the same fields
 * and listeners and drops the target, so a second call throws.
 */
package com.kakao.playball.ui.home.life;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.kakao.playball.ui.widget.loading.LoadingView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kakao.playball.R;

/**
 * Connects the fragment's views, click handlers and sizes to source. unbind reverses this, and only once.
 */
public class HomeLifeTabFragment_ViewBinding implements Unbinder {
  /**
   * This becomes null after unbind, and that null is how a repeated unbind is detected.
   */
  public HomeLifeTabFragment target;

  public View view_button_reload;

  public View view_view_search_up;

  @UiThread
  public HomeLifeTabFragment_ViewBinding(HomeLifeTabFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // type. The layout must therefore contain every one of these ids.
    target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layoutLoading'", LoadingView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_video_list, "field 'recyclerView'", RecyclerView.class);
    target.failedLayout = Utils.findRequiredViewAsType(source, R.id.failed_item_view, "field 'failedLayout'", LinearLayout.class);
    target.errorMessageView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'errorMessageView'", TextView.class);
    // view_search_up is bound twice, here as the scrollTopView field and below as a click target,
    // so both refer to the same view.
    target.scrollTopView = Utils.findRequiredViewAsType(source, R.id.view_search_up, "field 'scrollTopView'", ImageView.class);
    view_button_reload = Utils.findRequiredView(source, R.id.button_reload, "method 'onReloadClick'");
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap does not run
    // onReloadClick twice.
    view_button_reload.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReloadClick();
      }
    });
    view_view_search_up = Utils.findRequiredView(source, R.id.view_search_up, "method 'onScrollTopButtonClick'");
    view_view_search_up.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScrollTopButtonClick();
      }
    });

    Resources res = source.getContext().getResources();
    // getDimensionPixelSize converts the dimension to whole pixels for the device's density.
    target.listMargin = res.getDimensionPixelSize(R.dimen.video_item_list_margin);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeLifeTabFragment target = this.target;
    // The first unbind nulled target, so any later call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutLoading = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.failedLayout = null;
    target.errorMessageView = null;
    target.scrollTopView = null;

    // The listeners are cleared from the views as well, because each anonymous listener still
    // holds the fragment.
    view_button_reload.setOnClickListener(null);
    view_button_reload = null;
    view_view_search_up.setOnClickListener(null);
    view_view_search_up = null;
  }
}
