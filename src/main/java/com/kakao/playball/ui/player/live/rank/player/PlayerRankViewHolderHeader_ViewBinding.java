/*
 * Connects PlayerRankViewHolderHeader to its row view: the constructor looks up each of the six
 * header views by id and assigns it to the matching holder field, and unbind later sets those
 * fields back to null. A binding can be cleared only once, because unbind drops its target
 * reference and throws when called again.
 */
package com.kakao.playball.ui.player.live.rank.player;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kakao.playball.R;

public class PlayerRankViewHolderHeader_ViewBinding implements Unbinder {
  public PlayerRankViewHolderHeader target;

  @UiThread
  public PlayerRankViewHolderHeader_ViewBinding(PlayerRankViewHolderHeader target, View source) {
    this.target = target;

    // The required-view lookups throw if the id is absent from the source view, and the AsType
    // variants also throw if the view is not of the given class; the quoted string names the field
    // in that error.
    target.rankHeaderView = Utils.findRequiredView(source, R.id.rank_header_view, "field 'rankHeaderView'");
    target.iconTopMedalView = Utils.findRequiredViewAsType(source, R.id.icon_top_medal, "field 'iconTopMedalView'", ImageView.class);
    target.profileImageBgView = Utils.findRequiredView(source, R.id.image_profile_bg, "field 'profileImageBgView'");
    target.profileImageView = Utils.findRequiredViewAsType(source, R.id.image_profile, "field 'profileImageView'", ImageView.class);
    target.nicknameTextView = Utils.findRequiredViewAsType(source, R.id.text_nickname, "field 'nicknameTextView'", TextView.class);
    target.noItemTextView = Utils.findRequiredViewAsType(source, R.id.text_bottom_label, "field 'noItemTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before this.target is nulled, so the fields can still be
    // cleared while the binding is already marked as cleared.
    PlayerRankViewHolderHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rankHeaderView = null;
    target.iconTopMedalView = null;
    target.profileImageBgView = null;
    target.profileImageView = null;
    target.nicknameTextView = null;
    target.noItemTextView = null;
  }
}
