/*
 * Splash presenter that loads app version info and sends the view either to an update prompt or to
 * the home screen. load subscribes through VarProvider and adds the disposable to the shared
 * CompositeDisposable, which onDestroy and unload clear, dropping a pending result. Results reach
 * the view only while hasView() holds.
 */
package com.kakao.playball.ui.splash

import android.os.Bundle

import com.kakao.playball.mvp.presenter.ActivityPresenter
import com.kakao.playball.preferences.SettingPref
import com.kakao.playball.provider.VarProvider
import com.kakao.playball.utils.VersionComparator

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

import org.apache.commons.lang3.StringUtils

import timber.log.Timber

class SplashActivityPresenterImpl(val varProvider: VarProvider, val subscription: CompositeDisposable, val settingPref: SettingPref) : ActivityPresenter<SplashActivityView>() {
    val currentTime: Long
        get() = System.currentTimeMillis()
    /**
     * Set from currentTime in onCreate and stays 0 until then.
     */
    var startTime : Long = 0
        private set

    fun load() {
        subscription.add(varProvider.loadVersion(Consumer { info ->
            if (hasView()) {
                // The version is saved before any decision, even when it is null.
                settingPref.appVersionInfo().put(info.version)

                // A null version ends here, so the view gets no navigation call.
                info.version?.let {
                    // By Comparator convention, a negative result means the built-in version
                    // string ranks below the loaded one, which leads to the update prompt.
                    if (VersionComparator().compare("1.6.9.2", it) < 0 && StringUtils.equals("real", "real")) {
                        view?.onAppUpdateView(info)
                    } else {
                        val eventNotice = info.eventNotice

                        if (eventNotice != null) {
                            view?.onGoHomeActivity(eventNotice)
                            return@Consumer
                        }

                        view?.onGoHomeActivity(emptyList())
                    }
                }
            }
        }, Consumer<Throwable> {
            Timber.e(it)

            if (hasView()) {
                // A failed load still sends the view home, with no notices.
                view?.onGoHomeActivity(emptyList())
            }
        }))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        startTime = currentTime
    }

    override fun onStart() {

    }

    override fun onResume() {

    }

    override fun onPause() {

    }

    override fun onStop() {

    }

    override fun onDestroy() {
        subscription.clear()
    }

    fun unload() {
        subscription.clear()
    }
}
