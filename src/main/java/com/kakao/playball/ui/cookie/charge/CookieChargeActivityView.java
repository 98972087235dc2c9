/*
 * Callbacks the presenter uses to report the close URL result.
 */
package com.kakao.playball.ui.cookie.charge;

import com.kakao.playball.mvp.view.MVPView;

public interface CookieChargeActivityView extends MVPView {
    void onFailed();

    void onSuccess();
}
