/*
 * Full-width tooltip that shows layout_donation_plus_cookie_tool_tip as inflated. bindView binds
 * nothing, so all of its content comes from the layout itself.
 */
package app.ui.tooltip;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.view.View;

import com.kakao.playball.R;

import kotlin.jvm.internal.Intrinsics;

public final class DonationPlusCookieTooltip extends TooltipPopup {

    public DonationPlusCookieTooltip(Context context) {
        super(context, MATCH_PARENT, WRAP_CONTENT);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.layout_donation_plus_cookie_tool_tip;
    }

    @Override
    public void bindView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
    }
}
