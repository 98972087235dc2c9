/*
 * Full-width help popup that inflates popup_rank_message_window and fills its player and support
 * text views. Their text comes from HTML string resources passed through UiUtils.fromHtml.
 */
package app.ui.tooltip;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.kakao.playball.R;

import app.util.UiUtils;

import kotlin.jvm.internal.Intrinsics;

public final class RankMessagePopup extends TooltipPopup {

    public RankMessagePopup(Context context) {
        super(context, MATCH_PARENT, WRAP_CONTENT);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void bindView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        Context context = view.getContext();

        TextView playerTextView = view.findViewById(R.id.text_view_player);
        TextView supportTextView = view.findViewById(R.id.text_view_support);

        // The SPANNABLE buffer type makes the view hold the text as a Spannable, so its spans can
        // be changed later.
        playerTextView.setText(UiUtils.fromHtml(context.getString(R.string.rank_player_help_label)), TextView.BufferType.SPANNABLE);
        supportTextView.setText(UiUtils.fromHtml(context.getString(R.string.rank_support_help_label)), TextView.BufferType.SPANNABLE);
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.popup_rank_message_window;
    }
}
