/*
 * Wires FanRankViewHolder to its item layout. The constructor finds the progress view and the
 * rank, nickname and percent text views in the source and stores them on the holder. unbind nulls
 * them again, so the holder no longer points at those views.
 */
package com.kakao.playball.ui.player.live.rank.fan;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kakao.playball.R;
import com.kakao.playball.ui.player.widget.ProgressView;

public class FanRankViewHolder_ViewBinding implements Unbinder {
  public FanRankViewHolder target;

  @UiThread
  public FanRankViewHolder_ViewBinding(FanRankViewHolder target, View source) {
    this.target = target;

    // The lookup uses the same rank_progress_view id that the header binds as RankProgressView,
    // but here the view is typed as ProgressView. Each layout must therefore supply a view of the
    // matching class under that id.
    target.progress = Utils.findRequiredViewAsType(source, R.id.rank_progress_view, "field 'progress'", ProgressView.class);
    target.supportRankTextView = Utils.findRequiredViewAsType(source, R.id.text_support_rank, "field 'supportRankTextView'", TextView.class);
    target.nicknameTextView = Utils.findRequiredViewAsType(source, R.id.text_nickname, "field 'nicknameTextView'", TextView.class);
    target.supportPercentTextView = Utils.findRequiredViewAsType(source, R.id.text_support_percent, "field 'supportPercentTextView'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    FanRankViewHolder target = this.target;
    // The holder reference is cleared before the fields, so a repeated unbind throws instead of
    // touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
    target.supportRankTextView = null;
    target.nicknameTextView = null;
    target.supportPercentTextView = null;
  }
}
