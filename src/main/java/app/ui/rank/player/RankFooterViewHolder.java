package app.ui.rank.player;

import android.view.View;

import com.kakao.playball.R;
import com.kakao.playball.domain.model.rank.ExtraData;

import app.databinding.ItemTextBinding2;
import g.a.b.recycler.lifecycle.BindableViewHolder;

public class RankFooterViewHolder extends BindableViewHolder {

    public ItemTextBinding2 binding;

    public RankFooterViewHolder(View view) {
        super(view);

        binding = ItemTextBinding2
                .bind(view);
    }

    @Override
    public void bind2(Object item) {
        // Items that are not ExtraData, including null, leave the message unchanged.
        if (item instanceof ExtraData) {
            ExtraData data = (ExtraData) item;

            // Only "isRanked" sets the message, with the rank put in for rank_count. A null status
            // throws in the string switch.
            switch (data.getRankStatus()) {
                case "isRanked":
                    g.g.a.a phrase = g.g.a.a.e(a_4, R.string.rank_player_footer_label);
                    phrase.f("rank_count", data.getRank());
                    binding.messageText.setText(phrase.b().toString());
                    break;
                default:
                    break;
            }
        }
    }

}
