/*
 * Tells a single click from a double click by the time since the last click handled as single,
 * calling the matching abstract method.
 */
package com.kakao.emoticon.ui;

import android.view.View;

public abstract class DoubleClickListener implements View.OnClickListener {
    public static final long DOUBLE_CLICK_TIME_DELTA = 800;

    public long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long clickTime = System.currentTimeMillis();
        // A click within 800 ms of the last single click counts as a double click. Resetting to 0
        // makes a third quick click count as single again.
        if (clickTime - lastClickTime < DOUBLE_CLICK_TIME_DELTA) {
            onDoubleClick(v);
            lastClickTime = 0;
        } else {
            onSingleClick(v);
            lastClickTime = clickTime;
        }
    }

    public abstract void onSingleClick(View v);
    public abstract void onDoubleClick(View v);
}
