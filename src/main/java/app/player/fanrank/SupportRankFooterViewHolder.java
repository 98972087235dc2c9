/*
 * Footer row of the ranking list. It binds its single text view by hand from the inflated layout
 * and, given ExtraData, shows the rank from that data or an empty line.
 */
package app.player.fanrank;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.kakao.playball.R;
import com.kakao.playball.domain.model.rank.ExtraData;

import app.databinding.ItemTextBinding2;
import com.squareup.phrase.Phrase;
import g.a.b.recycler.lifecycle.BindableViewHolder;

public class SupportRankFooterViewHolder extends BindableViewHolder {
    public ItemTextBinding2 binding;

    public SupportRankFooterViewHolder(View view) {
        super(view);

        // The root is cast to ViewGroup and passed twice to the binding, so the footer layout's
        // root must be a ViewGroup. A missing text view fails at once, naming the resource.
        android.view.ViewGroup frameLayout = (android.view.ViewGroup) view;
        int missingId = R.id.support_rank;
        TextView textView = (TextView) view.findViewById(R.id.support_rank);
        if (textView != null) {

            this.binding = new ItemTextBinding2(frameLayout, textView, frameLayout);
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
    }

    @Override
    public void bind2(Object o) {
        // Null and any non-ExtraData value leave the text as it was.
        if (o instanceof ExtraData) {
            ExtraData extraData = (ExtraData) o;
            // rankStatus must be non-null. Any status other than "isRanked" clears the text.
            String rankStatus = extraData.getRankStatus();
            rankStatus.hashCode();
            if (rankStatus.equals("isRanked")) {
                TextView textView = this.binding.messageText;
                Phrase from = Phrase.from(this.itemView.getContext(), R.string.rank_support_footer_label);
                // The rank value fills the rank_count placeholder. For example, rank 3 puts 3 into
                // the label.
                from.put("rank_count", extraData.getRank());
                textView.setText(from.format().toString());
            } else {
                this.binding.messageText.setText("");
            }
        }
    }
}
