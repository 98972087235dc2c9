/*
 * Callbacks the splash presenter uses to send the user home with event notices or to show an
 * update prompt.
 */
package com.kakao.playball.ui.splash

import com.kakao.playball.domain.model.`var`.AppVersionInfo
import com.kakao.playball.domain.model.`var`.EventNotice
import com.kakao.playball.mvp.view.MVPView

interface SplashActivityView : MVPView {
    fun onGoHomeActivity(eventNotices: List<EventNotice>)
    fun onAppUpdateView(versionInfo: AppVersionInfo)
}
