/*
 * Pair of callbacks signalling that system UI was shown or hidden.
 */
package com.kakao.playball.common.listener;

public interface OnSystemUiVisibilityChangeListener {

    void onShowSystemUi();

    void onHideSystemUi();

}
