/*
 * Receives a new orientation value, which HomeTabSection stores for its header.
 */
package com.kakao.playball.ui.home.home;

public interface OnHomeOrientationChangeListener {

    void onOrientationChange(int orientation);
}
