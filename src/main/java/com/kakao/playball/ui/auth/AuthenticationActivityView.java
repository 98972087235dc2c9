/*
 * Screen callbacks the presenter calls to show progress, report login outcomes, and move between
 * the terms, link-account, identity-verification and completion steps.
 */
package com.kakao.playball.ui.auth;

import com.kakao.playball.mvp.view.MVPView;

public interface AuthenticationActivityView extends MVPView {

    void showLoading();

    void hideLoading();

    void onAuthenticationComplete();

    void onAuthenticationLoginFailed();

    void onGoAuthTermsStep();

    void onGoAuthComplete();

    void finishActivity();

    void goIdentityVerificationStep(String url);

    void showLinkTalkAccountAdvice();

}
