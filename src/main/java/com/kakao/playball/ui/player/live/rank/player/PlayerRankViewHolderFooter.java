/*
 * Shows the viewer's own player rank under the list. bind accepts only an ExtraData and chooses
 * what to do from its rank status string. Only "isRanked" writes text, filling the rank into the
 * footer label. "notLoggedIn", "outOfRank", unknown statuses and any input that is not an
 * ExtraData leave the text view as it was.
 */
package com.kakao.playball.ui.player.live.rank.player;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kakao.playball.R;
import com.kakao.playball.domain.model.rank.ExtraData;
import com.kakao.playball.ui.widget.adapter.GenericViewHolder;
import com.squareup.phrase.Phrase;

public class PlayerRankViewHolderFooter extends GenericViewHolder {
  @BindView(R.id.player_rank)
  public TextView playerRankTextView;

  public PlayerRankViewHolderFooter(@NonNull View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }

  @Override public void bind(@Nullable Object data) {
    if (data instanceof ExtraData) {
      ExtraData extraData = (ExtraData) data;
      // The string cases match exactly and are case-sensitive, so a status of "IsRanked" would
      // match no case and have no effect.
      switch (extraData.getRankStatus()) {
        case "notLoggedIn":
          break;
        case "isRanked":
          playerRankTextView.setText(Phrase.from(itemView, R.string.rank_player_footer_label)
              .put("rank_count", extraData.getRank())
              .format()
              .toString());
          break;
        case "outOfRank":
          break;
      }
    }
  }
}
