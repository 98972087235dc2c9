/*
 * Binds one player row. The two-argument bind writes the user's nickname and a displayed rank
 * computed from the list position. The single-argument bind from GenericViewHolder leaves the row
 * unchanged, so the section calls the two-argument form.
 */
package com.kakao.playball.ui.player.live.rank.player;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kakao.playball.R;
import com.kakao.playball.domain.model.rank.RankPlayer;
import com.kakao.playball.domain.model.user.User;
import com.kakao.playball.ui.widget.adapter.GenericViewHolder;

public class PlayerRankViewHolder extends GenericViewHolder {
  @BindView(R.id.text_player_rank)
  public TextView playerRankTextView;

  @BindView(R.id.text_nickname)
  public TextView nicknameTextView;

  public PlayerRankViewHolder(@NonNull View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }

  /**
   * A null entry leaves the row untouched, and a null user skips only the nickname. For example,
   * position 0 shows 2 and position 4 shows 6.
   */
  public void bind(@Nullable RankPlayer data, int rank) {
    if (data == null) {
      return;
    }

    User user = data.getUser();
    if (user != null) {
      nicknameTextView.setText(user.getName());
    }

    // The header shows first place, so list positions start at rank 2.
    playerRankTextView.setText(String.valueOf(rank + 2));
  }

  @Override public void bind(@Nullable Object data) {

  }
}
