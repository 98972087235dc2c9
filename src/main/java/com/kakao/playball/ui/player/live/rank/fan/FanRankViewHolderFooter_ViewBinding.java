/*
 * Connects FanRankViewHolderFooter to its layout: the constructor finds the support-rank text view
 * in the source and stores it on the holder, and unbind later clears that field.
 */
package com.kakao.playball.ui.player.live.rank.fan;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kakao.playball.R;

public class FanRankViewHolderFooter_ViewBinding implements Unbinder {
  public FanRankViewHolderFooter target;

  @UiThread
  public FanRankViewHolderFooter_ViewBinding(FanRankViewHolderFooter target, View source) {
    this.target = target;

    target.supportRankTextView = Utils.findRequiredViewAsType(source, R.id.support_rank, "field 'supportRankTextView'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    FanRankViewHolderFooter target = this.target;
    // A second unbind finds the holder reference already null and throws, so each binding can be
    // cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.supportRankTextView = null;
  }
}
