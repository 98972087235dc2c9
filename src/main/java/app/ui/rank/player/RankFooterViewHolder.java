/*
 * Footer row that shows a formatted rank label from ExtraData when its status is isRanked, and
 * empty text otherwise.
 */
package app.ui.rank.player;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.kakao.playball.R;
import com.squareup.phrase.Phrase;

import android.view.View;

import com.kakao.playball.R;
import com.kakao.playball.domain.model.rank.ExtraData;

import app.databinding.ItemTextBinding2;
import g.a.b.recycler.lifecycle.BindableViewHolder;

public class RankFooterViewHolder extends BindableViewHolder {

    public ItemTextBinding2 binding;

    public RankFooterViewHolder(View view) {
        super(view);

        // The root view is cast to ViewGroup and passed as both root and container. A root that is
        // not a ViewGroup throws ClassCastException.
        android.view.ViewGroup frameLayout = (android.view.ViewGroup) view;
        // R.id.player_rank must be a TextView inside the root, or the cast throws.
        binding = new ItemTextBinding2(frameLayout, (TextView) view.findViewById(R.id.player_rank), frameLayout);
    }

    @Override
    public void bind2(Object item) {
        // Any other item, including a null extraData before data arrives, leaves the text
        // unchanged.
        if (item instanceof ExtraData) {
            ExtraData data = (ExtraData) item;

            // Only "isRanked" sets the message, with the rank put in for rank_count; any other
            // status clears it. A null status throws in the string switch.
            switch (data.getRankStatus()) {
                case "isRanked":
                    Phrase phrase = Phrase.from(itemView.getContext(), R.string.rank_player_footer_label);
                    // The key must match a placeholder in rank_player_footer_label, because Phrase
                    // rejects keys it does not find in the pattern.
                    phrase.put("rank_count", data.getRank());
                    binding.messageText.setText(phrase.format().toString());
                    break;
                default:
                    binding.messageText.setText("");
                    break;
            }
        }
    }

}
