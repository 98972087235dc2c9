/*
 * Finds the TV tab fragment's error, pull-to-refresh, loading, list and scroll-to-top views in
 * source, routes the scroll-to-top and reload clicks to the fragment and reads its decoration
 * spacing in pixels. Binding happens once, in the constructor. unbind clears the view fields and
 * the listeners but leaves decoSize.
 */
package com.kakao.playball.ui.home.tv;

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
public class HomeTvTabFragment_ViewBinding implements Unbinder {
  public HomeTvTabFragment target;

  /**
   * Kept so that unbind can remove the listener set on it.
   */
  public View view_view_search_up;

  public View view_btn_reload;

  @UiThread
  public HomeTvTabFragment_ViewBinding(HomeTvTabFragment target, View source) {
    this.target = target;

    target.failedLayout = Utils.findRequiredViewAsType(source, R.id.failed_item_view, "field 'failedLayout'", LinearLayout.class);
    target.errorMessageView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'errorMessageView'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layoutLoading'", LoadingView.class);
    // The fragment's list is found under recycler_view_tv, not under the recycler_view id that the
    // other two tabs here use.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_tv, "field 'recyclerView'", RecyclerView.class);
    target.scrollTopView = Utils.findRequiredViewAsType(source, R.id.view_search_up, "field 'scrollTopView'", ImageView.class);
    view_view_search_up = Utils.findRequiredView(source, R.id.view_search_up, "method 'onScrollTopButtonClick'");
    // The debouncing listener drops repeat clicks that arrive before the first one is handled.
    view_view_search_up.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScrollTopButtonClick();
      }
    });
    view_btn_reload = Utils.findRequiredView(source, R.id.btn_reload, "method 'onReloadClick'");
    view_btn_reload.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReloadClick();
      }
    });

    Resources res = source.getContext().getResources();
    // A pixel size read from the resource. It is an int, so unbind has nothing to clear.
    target.decoSize = res.getDimensionPixelSize(R.dimen.dimen_size_20dp);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTvTabFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.failedLayout = null;
    target.errorMessageView = null;
    target.swipeRefreshLayout = null;
    target.layoutLoading = null;
    target.recyclerView = null;
    target.scrollTopView = null;

    // Removing the listeners ends their hold on the fragment they call.
    view_view_search_up.setOnClickListener(null);
    view_view_search_up = null;
    view_btn_reload.setOnClickListener(null);
    view_btn_reload = null;
  }
}
