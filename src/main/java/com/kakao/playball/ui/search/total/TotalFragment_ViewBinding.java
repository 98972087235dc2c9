/*
 * Binds TotalFragment's recycler view, scroll-up image and loading view from the inflated layout,
 * and reads one dimension resource into the fragment. It also sends debounced clicks on the
 * scroll-up image to onScrollTopButtonClick. The constructor runs on the UI thread once the layout
 * exists. unbind clears the view fields and the listener and can succeed only once.
 */
package com.kakao.playball.ui.search.total;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kakao.playball.R;
import com.kakao.playball.ui.widget.loading.LoadingView;

public class TotalFragment_ViewBinding implements Unbinder {
  public TotalFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view it was attached to.
   */
  public View view7f090481;

  @UiThread
  public TotalFragment_ViewBinding(final TotalFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Fetched once as a plain View because it is both a bound field and the click source; castView
    // then checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.view_search_up, "field 'scrollTopView' and method 'onScrollTopButtonClick'");
    target.scrollTopView = Utils.castView(view, R.id.view_search_up, "field 'scrollTopView'", ImageView.class);
    view7f090481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScrollTopButtonClick();
      }
    });
    target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layoutLoading'", LoadingView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // Converted to whole pixels for the current display; unbind leaves this primitive field as it
    // is.
    target.listMargin = res.getDimensionPixelSize(R.dimen.video_item_list_margin);
  }

  @Override
  @CallSuper
  public void unbind() {
    TotalFragment target = this.target;
    // target is cleared before the fields, so a second unbind call throws instead of silently
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.scrollTopView = null;
    target.layoutLoading = null;

    view7f090481.setOnClickListener(null);
    view7f090481 = null;
  }
}
