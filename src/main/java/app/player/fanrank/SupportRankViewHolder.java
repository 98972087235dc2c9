/*
 * Row holder for second place onward. It only gathers its views into a ProgressBinding, and
 * RankSupportAdapter.bindContent writes names, percent labels, rank numbers and progress into them
 * directly.
 */
package app.player.fanrank;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kakao.playball.R;
import com.kakao.playball.ui.player.widget.ProgressView;

import app.databinding.ProgressBinding;
import g.a.b.recycler.lifecycle.BindableViewHolder;

public class SupportRankViewHolder extends BindableViewHolder {
    public ProgressBinding binding;

    public SupportRankViewHolder(View view) {
        super(view);

        // The root is cast to LinearLayout, so the row layout's root must be one. It is passed to
        // the binding as both root and container.
        LinearLayout linearLayout = (LinearLayout) view;
        // missingId follows the view being sought, so the error names the first missing ID. The
        // search order is progress view, nickname, percent, then rank.
        int missingId = R.id.rank_progress_view;
        ProgressView progressView = (ProgressView) view.findViewById(R.id.rank_progress_view);
        if (progressView != null) {
            missingId = R.id.text_nickname;
            TextView nicknameText = (TextView) view.findViewById(R.id.text_nickname);
            if (nicknameText != null) {
                missingId = R.id.text_support_percent;
                TextView supportPercentText = (TextView) view.findViewById(R.id.text_support_percent);
                if (supportPercentText != null) {
                    missingId = R.id.text_support_rank;
                    TextView supportRankText = (TextView) view.findViewById(R.id.text_support_rank);
                    if (supportRankText != null) {
                        this.binding = new ProgressBinding(linearLayout, linearLayout, progressView, nicknameText, supportPercentText, supportRankText);
                        return;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void bind2(Object o) {
    }
}
