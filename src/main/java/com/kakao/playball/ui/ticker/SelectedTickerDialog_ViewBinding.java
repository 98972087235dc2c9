/*
 * Connects a SelectedTickerDialog to its inflated layout. The constructor looks up three views in
 * source and stores them on the dialog, and reads two dimension resources as pixel sizes. unbind
 * later drops the view references.
 */
package com.kakao.playball.ui.ticker;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kakao.playball.R;

public final class SelectedTickerDialog_ViewBinding implements Unbinder {
  public SelectedTickerDialog target;

  @UiThread
  public SelectedTickerDialog_ViewBinding(SelectedTickerDialog target, View source) {
    this.target = target;

    // findRequiredView throws IllegalStateException naming the field if source has no view with
    // this id.
    target.mainContainer = Utils.findRequiredView(source, R.id.main_container, "field 'mainContainer'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.viewDummy = Utils.findRequiredView(source, R.id.view_dummy, "field 'viewDummy'");
    Context context = source.getContext();
    Resources res = context.getResources();
    // getDimensionPixelSize converts the dimension to whole pixels for the current density. These
    // ints are not reset by unbind.
    target.startMargin = res.getDimensionPixelSize(R.dimen.selected_ticker_start_margin);
    target.listMargin = res.getDimensionPixelSize(R.dimen.selected_ticker_list_margin);
  }

  @Override
  public void unbind() {
    SelectedTickerDialog target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainContainer = null;
    target.recyclerView = null;
    target.viewDummy = null;
  }
}
