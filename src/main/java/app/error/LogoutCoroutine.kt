package app.error

import app.data.TemporaryPrefs
import app.auth.AuthManager
import com.kakao.playball.network.api.v1.KlimtPushApi
import kotlinx.coroutines.coroutineScope
import timber.log.Timber

suspend fun performLogout(
    tokenStore: TemporaryPrefs,
    pushApi: KlimtPushApi,
    userRepository: AuthManager
): Unit = coroutineScope {
    // Push logout and account logout both run; a failure in either is ignored.
    val deviceKey = tokenStore.deviceKey()
    try {
        pushApi.postLogout(deviceKey)
        // Logged only when postLogout returns without throwing.
        Timber.d("debug -- push alarm agreement logout success")
    } catch (e: Exception) {
    }
    // Runs even when the push logout failed.
    try {
        userRepository.logout()
    } catch (e: Exception) {
        // do nothing
    }
}
