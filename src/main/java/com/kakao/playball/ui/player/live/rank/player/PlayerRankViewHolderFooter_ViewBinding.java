/*
 * Attaches PlayerRankViewHolderFooter to its layout by finding the player_rank text view in the
 * source and storing it on the holder. unbind clears that field and the holder reference.
 */
package com.kakao.playball.ui.player.live.rank.player;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kakao.playball.R;

public class PlayerRankViewHolderFooter_ViewBinding implements Unbinder {
  public PlayerRankViewHolderFooter target;

  @UiThread
  public PlayerRankViewHolderFooter_ViewBinding(PlayerRankViewHolderFooter target, View source) {
    this.target = target;

    target.playerRankTextView = Utils.findRequiredViewAsType(source, R.id.player_rank, "field 'playerRankTextView'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    PlayerRankViewHolderFooter target = this.target;
    // A second unbind throws, because the first call already cleared the holder reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playerRankTextView = null;
  }
}
