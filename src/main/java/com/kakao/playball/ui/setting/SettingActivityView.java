/*
 * Callbacks through which SettingActivityPresenterImpl updates the settings screen; the presenter
 * passes an empty string to setTimerOptionItemText when no exit timer is shown.
 */
package com.kakao.playball.ui.setting;

import com.kakao.playball.mvp.view.MVPView;

public interface SettingActivityView extends MVPView {

    void bindUserName(String userName);

    void changeLteAllowItemState(boolean isAllow);

    void changePlayerType(int playerType);

    void currentAuthorizedView(boolean authorized);

    void hideLoading();

    void logoutComplete();

    void setTimerOptionItemText(String timerOption);

    void showLoading();

    void showNewNotice(boolean isNewNoticeArrived);

    void showSignoutMessage();

}
