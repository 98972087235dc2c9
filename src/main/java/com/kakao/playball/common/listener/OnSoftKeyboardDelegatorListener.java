/*
 * Callbacks reporting keyboard height changes, one also passing the root view height.
 */
package com.kakao.playball.common.listener;

public interface OnSoftKeyboardDelegatorListener {

    void onKeyboardPositionChanged(int keyboardHeight, int rootViewHeight);

    void onKeyboardVisibleState(int keyboardHeight);
}
