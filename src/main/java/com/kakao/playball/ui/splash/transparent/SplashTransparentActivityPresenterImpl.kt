/*
 * Decides whether the transparent splash screen sends the user to the update splash or to home.
 * load() fetches version info through VarProvider, saves it in SettingPref and compares it with a
 * fixed version string. onStart() routes separately, by whether home is already running. Each load
 * subscription goes into the shared CompositeDisposable, which onDestroy() clears.
 */
package com.kakao.playball.ui.splash.transparent

import android.os.Bundle
import com.kakao.playball.common.Foreground
import com.kakao.playball.domain.model.`var`.AppVersionInfo
import com.kakao.playball.preferences.SettingPref
import com.kakao.playball.provider.VarProvider
import com.kakao.playball.utils.VersionComparator
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import org.apache.commons.lang3.StringUtils
import timber.log.Timber

class SplashTransparentActivityPresenterImpl(
        private val varProvider: VarProvider,
        private val subscription: CompositeDisposable,
        private val settingPref: SettingPref,
        private val foreground: Foreground) : SplashTransparentActivityPresenter() {

    override fun load() {
        subscription.add(varProvider.loadVersion(
                Consumer<AppVersionInfo> { response ->
                    if (hasView()) {
                        settingPref.appVersionInfo().put(response.version)

                        val newVersion = "1.6.9.2"
                        val storeVersion = response.version
                        // A negative compare result selects the update path; a null store version
                        // makes !! throw before any navigation.
                        val hasNewVersion = VersionComparator().compare(newVersion, storeVersion!!) < 0
                        val isReal = StringUtils.equals("real", "real")

                        if (hasNewVersion && isReal) {
                            view!!.onAppUpdateGoSplashActivity()
                        } else {
                            view!!.onGoHomeActivity()
                        }
                    }
                }
                ,
                Consumer<Throwable> { throwable ->
                    Timber.e(throwable)
                    // On a failed load the user still goes home, but only while a view is
                    // attached.
                    if (hasView()) {
                        view!!.onGoHomeActivity()
                    }
                }
        ))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
    }

    override fun onStart() {
        // Runs on every start, independently of load(); view?. skips navigation when no view is
        // attached.
        if (foreground.isHomeRunning) {
            view?.onGoHomeActivity()
        } else {
            view?.onAppUpdateGoSplashActivity()
        }
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun onStop() {
    }

    override fun onDestroy() {
        // Disposes pending loads so their callbacks cannot reach the view after destruction.
        subscription.clear()
    }
}
