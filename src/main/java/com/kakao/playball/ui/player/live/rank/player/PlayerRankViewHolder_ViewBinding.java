/*
 * Connects PlayerRankViewHolder to its row view by finding the rank and nickname TextViews by id
 * and assigning them to the holder's fields. unbind nulls both fields and clears the target
 * reference, so a second unbind throws IllegalStateException.
 */
package com.kakao.playball.ui.player.live.rank.player;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kakao.playball.R;

public class PlayerRankViewHolder_ViewBinding implements Unbinder {
  public PlayerRankViewHolder target;

  @UiThread
  public PlayerRankViewHolder_ViewBinding(PlayerRankViewHolder target, View source) {
    this.target = target;

    target.playerRankTextView = Utils.findRequiredViewAsType(source, R.id.text_player_rank, "field 'playerRankTextView'", TextView.class);
    target.nicknameTextView = Utils.findRequiredViewAsType(source, R.id.text_nickname, "field 'nicknameTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerRankViewHolder target = this.target;
    // A null target means unbind already ran once on this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playerRankTextView = null;
    target.nicknameTextView = null;
  }
}
