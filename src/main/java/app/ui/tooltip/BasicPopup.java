package app.ui.tooltip;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.view.View;

import com.kakao.playball.R;

import h2.n.c.k;

/**
 * Popup that wraps its content both ways and shows the popup_window layout unchanged.
 */
public final class BasicPopup extends TooltipPopup {

    public BasicPopup(Context context) {
        super(context, WRAP_CONTENT, WRAP_CONTENT);
        k.e(context, "context");
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.popup_window;
    }

    @Override
    public void bindView(View view) {
        k.e(view, "view");
    }
}
