/*
 * Waits out the gap between the supplied current time and the refresh time, then calls
 * refreshToken on the AuthManager.
 */
package app.auth

import kotlinx.coroutines.delay
import timber.log.Timber
import java.util.Date

class RefreshTokenReservation(
    private val refreshTime: Date,
    private val currentTime: Date,
    private val refreshCallback: AuthManager) {
    suspend operator fun invoke() {
        val countDown = (refreshTime.time - currentTime.time)
        Timber.d("토큰 새로고침 ${countDown / 1000}초 후 예약")
        // A refresh time at or before the current time gives a gap of zero or less, so delay
        // resumes at once.
        delay(countDown)
        refreshCallback.refreshToken()
    }
}
