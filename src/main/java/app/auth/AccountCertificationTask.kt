package app.auth

import android.app.Activity
import kotlin.coroutines.cancellation.CancellationException
import com.kakao.playball.ui.auth.AuthenticationViewModel

/**
 * Success posts ShowPhoneStep. Any exception from verifyIdentity, other than cancellation, posts
 * Cancelled instead of propagating.
 */
suspend fun AuthenticationViewModel.accountCertificationView(activity: Activity) {
    try {
        kakaoSdkManager.verifyIdentity(activity)

        mutableStateEvent.postValue(AuthStep.ShowPhoneStep.INSTANCE)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Failure resets the stored step to login (1) before cancellation is reported.
        authPref.authStep().set(1)

        mutableStateEvent.postValue(AuthStep.Cancelled.INSTANCE)
    }
}
