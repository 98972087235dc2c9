/*
 * View callbacks the donation presenter uses to deliver the loaded template and the results of
 * login-required, load and donation requests.
 */
package com.kakao.playball.ui.donation

import com.kakao.playball.domain.model.donation.Donation
import com.kakao.playball.mvp.view.MVPView

interface DonationDialogFragmentView: MVPView {
    fun setItems(item: Donation)
    fun onPageLoadFailed()
    fun onResultSuccess()
    fun onResultFailed()
    fun onNeedLogin()
    fun onNotFoundPlusCookies(message:String?)
}
