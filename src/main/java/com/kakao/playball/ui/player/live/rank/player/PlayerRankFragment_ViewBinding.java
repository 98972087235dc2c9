/*
 * Binds PlayerRankFragment to its layout. The constructor assigns the list, error and loading
 * views to the fragment's fields and makes a tap on the error view call onReloadButtonClick. The
 * error view is also kept in this binding, so unbind can remove its click listener after the
 * fragment's fields are cleared.
 */
package com.kakao.playball.ui.player.live.rank.player;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kakao.playball.R;
import com.kakao.playball.ui.widget.loading.LoadingView;

public class PlayerRankFragment_ViewBinding implements Unbinder {
  public PlayerRankFragment target;

  public View layoutApiErrorView;

  @UiThread
  public PlayerRankFragment_ViewBinding(final PlayerRankFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_api_error, "field 'layoutApiError' and method 'onReloadButtonClick'");
    target.layoutApiError = view;
    layoutApiErrorView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // handled, so rapid repeated taps trigger a single reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onReloadButtonClick(clickedView);
      }
    });
    target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layoutLoading'", LoadingView.class);
  }

  @Override
  @CallSuper public void unbind() {
    PlayerRankFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.layoutApiError = null;
    target.layoutLoading = null;

    // The listener is removed through the binding's own reference, because the fragment's field is
    // already null at this point.
    layoutApiErrorView.setOnClickListener(null);
    layoutApiErrorView = null;
  }
}
