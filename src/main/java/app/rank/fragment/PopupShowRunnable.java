/*
 * Runnable that shows the rank fragment's loading popup just below an anchor view, centred
 * horizontally. It reads the anchor's screen position at the moment it runs.
 */
package app.rank.fragment;

import android.view.Gravity;
import android.view.View;

import app.ui.tooltip.TooltipPopup;
import app.util.UiUtils;

import kotlin.jvm.internal.Intrinsics;

public final class PopupShowRunnable implements Runnable {
    public final View anchorView;
    public final RankFragment fragment;

    public PopupShowRunnable(View view, RankFragment fragment) {
        this.anchorView = view;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        int[] location = new int[2];
        this.anchorView.getLocationOnScreen(location);
        int offset = (int) UiUtils.dpiToPx(this.anchorView.getContext(), 5.0f);
        TooltipPopup loadingPopup = this.fragment.loadingPopup;
        // Throws if loadingPopup has not yet been created in onViewCreated.
        Intrinsics.checkNotNull(loadingPopup);
        View target = this.anchorView;
        // The y offset is the anchor's bottom plus a 5dp gap. Example: an anchor at screen y 200
        // with height 40 and a gap of 15px gives 255.
        int i = target.getHeight() + location[1] + offset;
        Intrinsics.checkNotNullParameter(target, "target");
        loadingPopup.popupWindow.showAtLocation(target,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, i);
    }
}
