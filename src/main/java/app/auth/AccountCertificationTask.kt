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
        // Failure resets the stored step to login (1) before cancellation is reported.
        authPref.authStep().set(1)

        mutableStateEvent.postValue(AuthStep.Cancelled.INSTANCE)
    }
}
