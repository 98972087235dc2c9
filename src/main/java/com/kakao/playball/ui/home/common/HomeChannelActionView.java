package com.kakao.playball.ui.home.common;

import com.kakao.playball.mvp.view.MVPView;

/** What the channel actions of a home list's rows ask of its view. */
public interface HomeChannelActionView extends MVPView {
    void notifyList();

    void showLogin(int requestCode);

    void showNotExistTalkUserAlert();
}
