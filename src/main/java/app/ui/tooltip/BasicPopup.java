/*
 * Wrap-content tooltip that shows the popup_window layout as inflated. bindView only checks that
 * the view is non-null and fills nothing in.
 */
package app.ui.tooltip;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.view.View;

import com.kakao.playball.R;

import kotlin.jvm.internal.Intrinsics;

public final class BasicPopup extends TooltipPopup {

    public BasicPopup(Context context) {
        super(context, WRAP_CONTENT, WRAP_CONTENT);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.popup_window;
    }

    @Override
    public void bindView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
    }
}
