package com.kakao.playball.common.delegator;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Tells whether the soft keyboard covers the activity: the keyboard is taken as shown when the
 * window's visible area is shorter than its root view by more than a quarter of the root.
 */
public class SoftKeyboardDelegator {

    @Nullable
    private final Activity activity;

    public SoftKeyboardDelegator(@Nullable Activity activity) {
        this.activity = activity;
    }

    public boolean isKeyboardVisible() {
        if (activity == null) {
            return false;
        }
        View root = activity.getWindow().getDecorView().getRootView();
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        int hidden = root.getHeight() - visible.bottom;
        return hidden > root.getHeight() / 4;
    }
}
