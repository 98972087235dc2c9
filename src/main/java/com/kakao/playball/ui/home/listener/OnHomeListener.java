/*
 * Callbacks a home screen uses to ask its host for login or scroll-to-top.
 */
package com.kakao.playball.ui.home.listener;

public interface OnHomeListener {
    void onNeedLogin(int requestCode);

    void onScrollTop();
}
