/*
 * Receives the two consent flags fetched from the push server.
 */
package com.kakao.playball.ui.setting.alarm;

import com.kakao.playball.mvp.view.MVPView;

public interface AlarmSetFragmentView extends MVPView {

    void onPushCheck(boolean isEventNotification, boolean isLiveNotification);

}
