/*
 * Callbacks through which the presenter reports a success or failure status.
 */
package com.kakao.playball.ui.web;

import com.kakao.playball.mvp.view.MVPView;

public interface WebViewActivity2View extends MVPView {

    void onSuccess();

    void onFailed();

}
