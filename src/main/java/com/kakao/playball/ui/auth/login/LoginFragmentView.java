/*
 * Calls the presenter makes on the login screen for loading, errors, completion and badge.
 */
package com.kakao.playball.ui.auth.login;

import com.kakao.playball.mvp.view.MVPView;

public interface LoginFragmentView extends MVPView {

    void showLoading();

    void hideLoading();

    void onNotSignUpMessage();

    void goAuthComplete();

    void updateNewBadge();

}
