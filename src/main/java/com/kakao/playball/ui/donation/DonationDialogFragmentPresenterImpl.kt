/*
 * Presenter for the donation dialog. It loads the donation template for the LiveLink in the
 * fragment arguments and pushes it to the view. It sends cookie donations and maps server error
 * codes to view callbacks and toasts. It also picks a price-range item for an entered amount. All
 * requests go into one CompositeDisposable. That composite is cleared when the view is destroyed.
 */
package com.kakao.playball.ui.donation

import android.os.Bundle
import android.view.Gravity
import androidx.fragment.app.Fragment
import com.kakao.playball.R
import com.kakao.playball.exception.RetrofitException
import com.kakao.playball.domain.model.ErrorModel
import com.kakao.playball.domain.model.donation.Donation
import com.kakao.playball.domain.model.live.LiveLink
import com.kakao.playball.mvp.presenter.FragmentPresenter
import com.kakao.playball.provider.DonationProvider
import com.kakao.playball.tracking.Tracker
import com.kakao.playball.tracking.TrackerValueManager
import com.kakao.playball.utils.ToastUtils
import com.squareup.phrase.Phrase
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import okhttp3.ResponseBody
import java.io.IOException

class DonationDialogFragmentPresenterImpl(
    val fragment: Fragment,
    val donation: DonationProvider,
    val subscription: CompositeDisposable,
    val scheduler: Scheduler,
    val tracker: Tracker
):FragmentPresenter<DonationDialogFragmentView>() {
    override fun onCreate() {
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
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
    }


    /**
     * Runs the lookup on the given scheduler and delivers the result on the main thread. The work
     * is added to the subscription so it is cleared with the view.
     */
    fun rangeHitItem(items: List<Donation.Companion.Item>?, value:Int, onSuccess:Consumer<Donation.Companion.Item>, onError:Consumer<Throwable>) {
        // Zero or negative amounts return at once, and neither callback is called.
        if (value <= 0) {
            return
        }
        // Picks the last item whose count does not exceed the given value
        subscription.add(Single.defer<Donation.Companion.Item> {
            // Example: item counts [10, 50, 100] and value 60. The trailing 100 is dropped and 50
            // is returned. If every item exceeds the value, the index lookup throws inside defer,
            // which ends in onError.
            Single.just(items?.dropLastWhile { it.itemCount > value }?.let { it[it.size - 1] })
        }
        .subscribeOn(scheduler)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(onSuccess, onError))
    }

    fun loadPageData() {
        // Nothing is requested when the arguments hold no "LIVE_LINK" parcelable.
        fragment.arguments?.getParcelable<LiveLink>("LIVE_LINK")?.let { liveLink ->
            subscription.add(donation.getTemplateSubscription(liveLink.id, Consumer {
                view?.setItems(it)
            }, Consumer
            {e->
                if(e is RetrofitException){
                    // Only a RetrofitException can carry a server error body. A "NeedLogin" code,
                    // compared ignoring case, asks the view to log in. Any other code, or a body
                    // that cannot be read, fails the page load.
                    try{
                        val errorModel = e.getErrorBodyAs(ErrorModel::class.java)
                        if (errorModel?.code?.equals("NeedLogin", true) == true) {
                            view?.onNeedLogin()
                        } else {
                            view?.onPageLoadFailed()
                        }
                    } catch (e: IOException) {
                        view?.onPageLoadFailed()
                    }
                } else {
                    view?.onPageLoadFailed()
                }
            }))
        }
    }

    /**
     * Records the cookie count as a tracking attribute before the request is made, so the
     * attribute is set whether or not the donation succeeds.
     */
    fun sendCookie(liveLinkId: String, body: MutableMap<String, Any>, cookieCount: Int) {
        // 트래킹 코드 추가
        TrackerValueManager.getInstance().addEventAttribute("후원하기", "쿠키 보내기 개수", cookieCount.toString())

        subscription.add(donation.createDonateSubscription(liveLinkId, body, Consumer<ResponseBody> {
            TrackerValueManager.getInstance().sendCookieTracking(tracker)
            // After a successful donation, the template is reloaded so the view shows fresh data.
            // The success toast then inserts cookieCount into the "count" placeholder.
            loadPageData()
            ToastUtils.show(Phrase.from(fragment.context, R.string.cookie_send_success).put("count", cookieCount).format().toString(), Gravity.CENTER)
            view?.onResultSuccess()
        }, Consumer {e ->
            if(e is RetrofitException){
                try{
                    val errorModel = e.getErrorBodyAs(ErrorModel::class.java)
                    if (errorModel?.code?.equals("NeedLogin", true) == true) {
                        view?.onNeedLogin()
                        return@Consumer
                    }

                    // These codes, compared ignoring case, are passed to onNotFoundPlusCookies
                    // together with the server's own message instead of the generic error toast.
                    val errorCodes = listOf("NotFoundPlusCookies",
                        "NotEnoughCookies",
                        "InValidTarget",
                        "ExceedPdDonationOfYear",
                        "ExceedTotalDonationOfYear",
                        "ExceedPdDonationOfMonth",
                        "ExceedTotalDonationOfMonth",
                        "ExceedPdDonationOfDay",
                        "ExceedTotalDonationOfDay",
                        "ExceedDonationOnetime")

                    if (errorModel != null && errorCodes.any { code -> errorModel.code?.equals(code, true) == true }) {
                        view?.onNotFoundPlusCookies(errorModel.message)
                        return@Consumer
                    }

                    // An unlisted code, an unreadable error body, and any non-Retrofit error all
                    // end in the same generic toast plus onResultFailed.
                    ToastUtils.show(R.string.cookie_send_error, Gravity.CENTER)
                    view?.onResultFailed()
                } catch (ioEx: IOException) {
                    ToastUtils.show(R.string.cookie_send_error, Gravity.CENTER)
                    view?.onResultFailed()
                }
                return@Consumer
            }
            ToastUtils.show(R.string.cookie_send_error, Gravity.CENTER)
            view?.onResultFailed()
        }))
    }

    /**
     * Loading starts each time the view is created.
     */
    override fun onCreateView() {
        loadPageData()
    }

    /**
     * clear() disposes pending requests but leaves the composite usable, so a recreated view can
     * add new ones.
     */
    override fun onDestroyView() {
        subscription.clear()
    }

}
