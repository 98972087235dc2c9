/*
 * Wires FanRankViewHolderHeader to its layout and resources. The constructor looks up each
 * required view in the source by id and assigns it to the matching holder field. It then resolves
 * the border color and border size from the source's context. unbind clears the view fields and
 * drops the holder reference. The color and size ints are left as they are, since they hold no
 * view.
 */
package com.kakao.playball.ui.player.live.rank.fan;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kakao.playball.R;
import com.kakao.playball.ui.player.widget.RankProgressView;

public class FanRankViewHolderHeader_ViewBinding implements Unbinder {
  public FanRankViewHolderHeader target;

  @UiThread
  public FanRankViewHolderHeader_ViewBinding(FanRankViewHolderHeader target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is absent; the typed lookups also
    // fail if the view has a different class. The layout must therefore contain all eight ids.
    target.rankHeaderView = Utils.findRequiredView(source, R.id.rank_header_view, "field 'rankHeaderView'");
    target.iconTopMedalView = Utils.findRequiredViewAsType(source, R.id.icon_top_medal, "field 'iconTopMedalView'", ImageView.class);
    target.profileImageBgView = Utils.findRequiredView(source, R.id.image_profile_bg, "field 'profileImageBgView'");
    target.progressView = Utils.findRequiredViewAsType(source, R.id.rank_progress_view, "field 'progressView'", RankProgressView.class);
    target.nicknameBgView = Utils.findRequiredView(source, R.id.text_nickname_bg, "field 'nicknameBgView'");
    target.nicknameTextView = Utils.findRequiredViewAsType(source, R.id.text_nickname, "field 'nicknameTextView'", TextView.class);
    target.supportPercentTextView = Utils.findRequiredViewAsType(source, R.id.text_support_percent, "field 'supportPercentTextView'", TextView.class);
    target.noItemTextView = Utils.findRequiredViewAsType(source, R.id.text_bottom_label, "field 'noItemTextView'", TextView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // The color is read through ContextCompat. The dimension is converted to whole pixels, so for
    // example a 2dp size on a 3x screen yields 6.
    target.borderColor = ContextCompat.getColor(context, R.color.ktv_c_1A000000);
    target.profileBorderSize = res.getDimensionPixelSize(R.dimen.profile_border_size);
  }

  @Override
  @CallSuper public void unbind() {
    FanRankViewHolderHeader target = this.target;
    // Calling unbind twice throws, because the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rankHeaderView = null;
    target.iconTopMedalView = null;
    target.profileImageBgView = null;
    target.progressView = null;
    target.nicknameBgView = null;
    target.nicknameTextView = null;
    target.supportPercentTextView = null;
    target.noItemTextView = null;
  }
}
