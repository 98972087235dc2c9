/*
 * Full-width tooltip for broadcast ads that inflates the shared broadcast tooltip layout and fills
 * its two text views with the ad tip strings. TooltipPopup calls getLayoutResourceId and bindView
 * from its own constructor, so both run before this constructor's body.
 */
package app.ui.tooltip;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.kakao.playball.R;



public final class BroadcastAdTooltip extends TooltipPopup {

    public BroadcastAdTooltip(Context context) {
        super(context, MATCH_PARENT, WRAP_CONTENT);
        java.util.Objects.requireNonNull(context, "context");
    }

    @Override
    public void bindView(View view) {
        java.util.Objects.requireNonNull(view, "view");
        Context context = view.getContext();

        // Both ids must exist in layout_broadcast_tool_tip, or setText below fails on null.
        TextView txtView1 = view.findViewById(R.id.text_view1);
        TextView txtView2 = view.findViewById(R.id.text_view2);

        txtView1.setText(context.getString(R.string.broadcast_ad_tool_tip1));
        txtView2.setText(context.getString(R.string.broadcast_ad_tool_tip2));
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.layout_broadcast_tool_tip;
    }
}
