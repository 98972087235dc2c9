/*
 * Connects a GuidePlayerLayout to views under a source view. It stores the guide image on the
 * target and routes clicks on the page root to the target's onBGClick, and unbind undoes both. The
 * constructor runs on the UI thread after the layout is inflated.
 */
package com.kakao.playball.ui.player.widget;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kakao.playball.R;

public class GuidePlayerLayout_ViewBinding implements Unbinder {
    public GuidePlayerLayout target;

    /**
     * Holds the page root so unbind can remove the click listener set on it.
     */
    public View view7f090201;

    @UiThread
    public GuidePlayerLayout_ViewBinding(GuidePlayerLayout target) {
        // The layout itself is the root searched for both views.
        this(target, target);
    }

    @UiThread
    public GuidePlayerLayout_ViewBinding(final GuidePlayerLayout target,
                                         View source) {
        this.target = target;

        View view;
        target.imageGuidePlayer = Utils.findRequiredViewAsType(source, R.id.image_guide_player,
                "field 'imageGuidePlayer'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.page_root, "method 'onBGClick'");
        view7f090201 = view;
        // A debouncing listener suppresses quick repeat clicks, so one tap does not call onBGClick
        // several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBGClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GuidePlayerLayout target = this.target;
        // A second unbind call throws instead of clearing the fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.imageGuidePlayer = null;

        view7f090201.setOnClickListener(null);
        view7f090201 = null;
    }
}
