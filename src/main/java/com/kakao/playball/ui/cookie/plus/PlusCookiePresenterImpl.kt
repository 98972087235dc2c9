/*
 * Shows two paged lists of plus cookies, acceptable and available. Each list is built from its own
 * data source factory and loading model, shares one page config, and fetches pages on the injected
 * executor. On start it loads the user's info and publishes to eventAgreement whether an agreement
 * time is set. Receiving a cookie goes through the cookie provider, and each result is mapped to a
 * view callback; a not-found error code also reloads the acceptable list. Channels subscribed
 * through addSubscribe are remembered in memory for isAlreadySubscribe, and the tracked
 * disposables are cleared in onDestroy.
 */
package com.kakao.playball.ui.cookie.plus

import android.content.Context
import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.kakao.playball.R
import com.kakao.playball.exception.RetrofitException
import com.kakao.playball.domain.model.ErrorModel
import com.kakao.playball.domain.model.Paginated
import com.kakao.playball.domain.model.channel.Channel
import com.kakao.playball.domain.model.cookie.PlusCookie
import com.kakao.playball.domain.model.live.LiveLink
import com.kakao.playball.domain.model.user.User
import com.kakao.playball.mvp.presenter.FragmentPresenter
import com.kakao.playball.paging.DefaultPagedConfigFactory
import com.kakao.playball.paging.LoadingViewModel
import com.kakao.playball.provider.ChannelProvider
import com.kakao.playball.provider.CookieProvider
import com.kakao.playball.provider.UserProvider
import com.kakao.playball.tracking.Tracker
import com.kakao.playball.utils.ChannelSubscribeUtils
import com.kakao.playball.utils.ExceptionUtils
import com.squareup.otto.Bus

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.Executor

import timber.log.Timber

class PlusCookiePresenterImpl(
        private val context: Context,
        private val cookieProvider: CookieProvider,
        private val userProvider: UserProvider,
        private val channelProvider: ChannelProvider,
        private val tracker: Tracker,
        private val bus: Bus,
        executor: Executor) : FragmentPresenter<PlusCookieTabView>() {

    /**
     * Shared by both paged lists, so page size and prefetch settings stay the same for the two
     * tabs.
     */
    private val pageConfig: PagedList.Config = DefaultPagedConfigFactory.create()
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    val acceptableLoadingModel = LoadingViewModel()
    /**
     * The LiveData emits a new PagedList whenever the current data source is invalidated, and the
     * first load of each one asks for key 1.
     */
    val acceptablePlusCookie: LiveData<PagedList<PlusCookie>> = LivePagedListBuilder(
            AcceptablePlusCookieDataSourceFactory(acceptableLoadingModel, cookieProvider), pageConfig)
            .setFetchExecutor(executor)
            .setInitialLoadKey(1)
            .build()

    val availableLoadingModel = LoadingViewModel()
    val availablePlusCookie: LiveData<PagedList<PlusCookie>> = LivePagedListBuilder(
            AvailablePlusCookieDataSourceFactory(availableLoadingModel, cookieProvider), pageConfig)
            .setFetchExecutor(executor)
            .setInitialLoadKey(1)
            .build()

    val eventAgreement = MutableLiveData<Boolean>()

    /**
     * Holds channel IDs subscribed during this presenter's lifetime only. It starts empty, is
     * never persisted, and ignores a second add of the same ID.
     */
    private val subscribeChannelSet: HashSet<Long> = HashSet()

    override fun onActivityCreated(savedInstanceState: Bundle?) {}

    override fun onCreate() {}

    override fun onCreateView() {}

    override fun onStart() {
        requestEventAgreementData()
    }

    override fun onResume() {}

    private fun requestEventAgreementData() {
        // LiveData.setValue must run on the main thread, so the success consumer has to be
        // delivered there. The result is false when the user has no agreement data or its time is
        // null.
        compositeDisposable.add(userProvider.getMyInfo(Consumer<User> { myUserInfo ->
            eventAgreement.setValue(myUserInfo.userEventAgreementData?.agreementTime != null)
        }, Consumer<Throwable> { throwable ->
            Timber.e(throwable)
        }))
    }

    override fun onPause() {}
    override fun onStop() {}
    override fun onDestroyView() {}
    override fun onDestroy() {
        // clear disposes every tracked subscription but leaves the container usable for later
        // adds.
        compositeDisposable.clear()
    }

    fun addSubscribe(channel: Channel) {
        // The ID is recorded only in the success callback, so after a failed subscribe
        // isAlreadySubscribe still returns false for that channel.
        ChannelSubscribeUtils.addSubscribe(bus, compositeDisposable, channel, userProvider, tracker, Consumer {
            subscribeChannelSet.add(channel.id)
        })
    }

    fun receiveCookie(cookie: PlusCookie) {
        cookieProvider.receivePlusCookie(cookie.id, Consumer {
            view?.onSuccessReceivedPlusCookie(cookie)

            val params = HashMap<String, Any>()
            params.put("플러스쿠키", "받기완료")
            tracker.event("쿠키함", params)

        }, Consumer { throwable ->
            if (ExceptionUtils.isNetworkException(throwable)) {
                // Network failures are checked first and get their own message, whatever the error
                // body holds.
                view?.onFailReceivedPlusCookie(context.getString(R.string.cookie_box_error_receive_plus_cookie_network))

            } else if (throwable is RetrofitException) {
                // The server's message is used when the body parses and has one; otherwise the
                // default receive-error string is used.
                val error: ErrorModel? = throwable.getErrorBodyAs(ErrorModel::class.java)
                val message = error?.message ?: context.getString(R.string.cookie_box_error_receive_plus_cookie_default)

                // NotFoundPlusCookies shows the message and reloads the acceptable list.
                // AlreadyReceived passes the cookie and message on. Any other or missing code
                // shows the default string and drops the server message.
                when (error?.code) {
                    "NotFoundPlusCookies" -> {
                        view?.onFailReceivedPlusCookie(message)
                        // 새로고침
                        refreshAcceptablePlusCookie()
                    }

                    "AlreadyReceived" -> view?.onAlreadyReceivedPlusCookie(cookie, message)

                    else -> view?.onFailReceivedPlusCookie(context.getString(R.string
                            .cookie_box_error_receive_plus_cookie_default))
                }

            } else {
                view?.onFailReceivedPlusCookie(context.getString(R.string.cookie_box_error_receive_plus_cookie_default))
            }
        })
    }

    // 라이브 화면으로 이동하기 위한 API
    fun getChannelLive(channelId: Long) {
        // Only the first live link is used. A null or empty list does nothing, and errors are only
        // logged.
        channelProvider.getChannelData(channelId, Consumer<Paginated<LiveLink>> { liveLinks ->
            if (!liveLinks.list.isNullOrEmpty()) {
                view?.onMoveToLive(liveLinks.list!![0])
            }
        }, Consumer<Throwable> {
            Timber.e(it)
        })
    }

    fun refreshAcceptablePlusCookie() {
        // Invalidating makes the builder create a fresh data source and PagedList. Nothing happens
        // if no list has been emitted yet.
        acceptablePlusCookie.value?.dataSource?.invalidate()
    }

    fun refreshAvailablePlusCookie() {
        availablePlusCookie.value?.dataSource?.invalidate()
    }

    fun isAlreadySubscribe(channelId: Long): Boolean {
        return subscribeChannelSet.contains(channelId)
    }

}
