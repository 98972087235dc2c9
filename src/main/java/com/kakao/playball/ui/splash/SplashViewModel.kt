/*
 * Drives the splash screen. At creation it fetches the server's version info and stores the latest
 * version and the event notices. If this build's version code is below the server's minimum, it
 * posts the version info and stops there. Otherwise it records the current version code and goes
 * home. The home event is emitted no sooner than 300 ms after the view model was created, and a
 * repeated goHome call cancels the pending one.
 */
package com.kakao.playball.ui.splash

import androidx.lifecycle.LiveData
import com.kakao.playball.BuildConfig
import com.kakao.playball.domain.model.`var`.AppVersionInfo
import com.kakao.playball.domain.model.`var`.EventNotice
import com.kakao.playball.network.api.v1.VarApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import app.request.CoroutineViewModel
import g.a.b.recycler.lifecycle.WrappedLiveData
import app.data.SettingPrefs
import app.util.PlayBallUtils.emitUnit
import timber.log.Timber

class SplashViewModel(
    private val varApi: VarApi,
    private val settingPref: SettingPrefs
) : CoroutineViewModel() {

    private var homeJob: Job? = null
    /**
     * Creation time, the reference for the minimum splash duration in goHome.
     */
    private val startTime: Long = System.currentTimeMillis()

    private val homeEventSource = WrappedLiveData<Unit>()
    val homeEvent: LiveData<Unit> = homeEventSource

    private val versionInfoSource = WrappedLiveData<AppVersionInfo?>()
    val versionInfo: LiveData<AppVersionInfo?> = versionInfoSource

    /** The version check's event notices, for EventActivity over home (none after a failed check). */
    var eventNotices: List<EventNotice>? = null

    init {
        launchCoroutine {
            try {
                val versionInfo = varApi.version()
                // The server's latest version, which settings, sign-in and My page compare with.
                settingPref.appVersion().save(versionInfo.version)
                eventNotices = versionInfo.eventNotice

                if (versionInfo.minimumVersionCode > BuildConfig.VERSION_CODE) {
                    versionInfoSource.postValue(versionInfo)
                    return@launchCoroutine
                }
            } catch (e: Throwable) {
                // A failed check is only logged, and startup goes on to home as if no update were
                // required.
                Timber.w(e)
            }

            settingPref.lastVisitedVersion = BuildConfig.VERSION_CODE

            goHome()
        }
    }

    fun goHome() {
        homeJob?.cancel()
        homeJob = launchCoroutine {
            val launchTerm = System.currentTimeMillis() - startTime
            val minSplashTerm = 300L

            // 시작 시간이 지정된 시간경과 보다 작다면, 추가 딜레이를 둔다.
            if (launchTerm < minSplashTerm) {
                delay(minSplashTerm - launchTerm)
            }

            emitUnit(homeEventSource)
        }
    }

}
