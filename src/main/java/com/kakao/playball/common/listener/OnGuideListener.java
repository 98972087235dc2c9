/*
 * Two callbacks reporting when an animation starts and when it stops.
 */
package com.kakao.playball.common.listener;

public interface OnGuideListener {
    void onAnimationStart();
    void onAnimationStop();
}
