/*
 * Runs the splash version check: it fetches version info on the IO dispatcher, saves the reported
 * version, then either hands the info to versionInfoSource or stores event notices and goes home.
 * Any exception during the fetch or the handling is logged and still leads home.
 */
package app.splash.version

import app.util.VersionComparator
import com.kakao.playball.domain.model.`var`.AppVersionInfo
import com.kakao.playball.ui.splash.SplashViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class VersionCheckTask(private val splashViewModel: SplashViewModel) {

    suspend fun run() {
        try {
            val appVersionInfo = withContext(Dispatchers.IO) {
                FetchVersionTask(
                    splashViewModel
                ).fetch()
            }
            splashViewModel.settingPref.appVersion().save(appVersionInfo.version)
            // A null version ends the check without navigating home.
            appVersionInfo.version ?: return
            // The server reports a version newer than 1.12.1
            if (VersionComparator().compare("1.12.1", appVersionInfo.version!!) < 0) {
                splashViewModel.versionInfoSource.setValue(appVersionInfo)
                return
            }
            // The server's event notices are shown over home once the splash goes there.
            splashViewModel.eventNotices = appVersionInfo.eventNotice
            splashViewModel.goHome()
        } catch (e: Exception) {
            Timber.e(e)
            splashViewModel.goHome()
        }
    }

    private class FetchVersionTask(private val splashViewModel: SplashViewModel) {
        /**
         * Suspends on the version API call, and its errors propagate to the catch in run.
         */
        suspend fun fetch(): AppVersionInfo = splashViewModel.varApi.version()
    }
}
