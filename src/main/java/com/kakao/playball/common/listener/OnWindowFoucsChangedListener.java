/*
 * Single callback forwarding a window focus gain or loss as a boolean.
 */
package com.kakao.playball.common.listener;

public interface OnWindowFoucsChangedListener {

    void onWindowFocusChanged(boolean hasFocus);
}
