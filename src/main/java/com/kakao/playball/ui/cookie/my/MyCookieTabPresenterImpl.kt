/*
 * Presenter that reloads the user's cookie info and event agreement state on every onStart. Cookie
 * results go to the view; the agreement flag goes to a LiveData. getChannelLive is called on
 * demand and passes the first live link to the view. Every subscription joins one
 * CompositeDisposable that is disposed in onDestroy. After that, RxJava disposes anything added at
 * once, so later calls have no effect.
 */
package com.kakao.playball.ui.cookie.my

import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import com.kakao.playball.mvp.presenter.FragmentPresenter
import com.kakao.playball.provider.ChannelProvider
import com.kakao.playball.provider.CookieProvider
import com.kakao.playball.provider.UserProvider

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

import timber.log.Timber

class MyCookieTabPresenterImpl(val cookieProvider: CookieProvider,
                               val userProvider: UserProvider,
                               val channelProvider: ChannelProvider,
                               val compositeDisposable: CompositeDisposable
) : FragmentPresenter<MyCookieTabView>() {

    /**
     * Holds true when the user has an agreement time and false otherwise; it is set from the
     * getMyInfo callback.
     */
    val eventAgreement: MutableLiveData<Boolean> = MutableLiveData()

    override fun onCreate() {
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
    }

    override fun onCreateView() {
    }

    override fun onDestroyView() {
    }

    override fun onDestroy() {
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    /**
     * Because this runs on each start, returning to the screen fetches both requests again.
     */
    override fun onStart() {
        getMyCookieInformation()
        requestEventAgreementData()
    }

    override fun onStop() {
    }

    fun getMyCookieInformation() {
        view?.showLoading(true)
        // On success, loading and the error view are cleared before the data is handed over. On
        // failure, the error view gets the throwable.
        compositeDisposable.add(cookieProvider.getMyCookieInfo(Consumer {
            view?.showLoading(false)
            view?.showErrorView(false, null)
            view?.setupMyCookieInfo(it)
        }, Consumer {
            view?.showLoading(false)
            view?.showErrorView(true, it)
            Timber.e(it)
        }))

    }

    private fun requestEventAgreementData() {
        view?.showLoading(true)
        compositeDisposable.add(userProvider.getMyInfo(Consumer {
            // Any non-null agreementTime counts as agreed. A null agreement object or a null time
            // gives false.
            it.userEventAgreementData?.agreementTime?.let {
                eventAgreement.value = true
            } ?: run {
                eventAgreement.value = false
            }
        }, Consumer {
            Timber.e(it)
        }))
    }

    fun getChannelLive(channelId: Long) {
        compositeDisposable.add(channelProvider.getChannelData(channelId, Consumer { value ->
            value.let {
                // Only the first link is used, and a null or empty list triggers no navigation.
                if (!it.list.isNullOrEmpty()) {
                    view?.onMoveToLive(it.list!![0])
                }
            }
        }, Consumer {
            Timber.e(it)
        }))
    }

}
