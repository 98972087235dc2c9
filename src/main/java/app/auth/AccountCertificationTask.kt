package app.auth

import android.app.Activity
import com.kakao.playball.ui.auth.AuthenticationViewModel

/**
 * Success posts ShowPhoneStep. Any exception from verifyIdentity posts Cancelled instead of
 * propagating.
 */
suspend fun AuthenticationViewModel.accountCertificationView(activity: Activity) {
    try {
        kakaoSdkManager.verifyIdentity(activity)

        mutableStateEvent.postValue(AuthStep.ShowPhoneStep.INSTANCE)
    } catch (e: Exception) {
        // Failure clears stored term agreement before cancellation is reported.
        authPref.getTermAgreed().clear(1)

        mutableStateEvent.postValue(AuthStep.Cancelled.INSTANCE)
    }
}
