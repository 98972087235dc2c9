/*
 * Drives the cookie history tabs with three paged lists: charged, used and received cookies. Each
 * list is built from its own data source factory and gets its own LoadingViewModel, and all three
 * share one paging config and the injected fetch executor. cancelCookie asks the provider to
 * cancel a charged transaction and reports the result to the attached view as success, already
 * canceled or failure. The invalidate methods and onStop reload a list by invalidating the data
 * source behind its current PagedList.
 */
package com.kakao.playball.ui.cookie.history

import android.content.Context
import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.kakao.playball.R
import com.kakao.playball.exception.RetrofitException
import com.kakao.playball.domain.model.ErrorModel
import com.kakao.playball.domain.model.cookie.ChargedCookie
import com.kakao.playball.domain.model.cookie.UsedCookie
import com.kakao.playball.mvp.presenter.FragmentPresenter
import com.kakao.playball.paging.DefaultPagedConfigFactory
import com.kakao.playball.paging.LoadingViewModel
import com.kakao.playball.provider.CookieProvider
import com.kakao.playball.ui.cookie.history.charged.ChargedCookieDataSourceFactory
import com.kakao.playball.ui.cookie.history.received.ReceivedCookieDataSourceFactory
import com.kakao.playball.ui.cookie.history.used.UsedCookieDataSourceFactory
import com.kakao.playball.utils.ExceptionUtils

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

import java.util.concurrent.Executor

import okhttp3.ResponseBody

import timber.log.Timber

public class CookieHistoryPresenterImpl(private val context: Context,
                                        private val cookieProvider: CookieProvider,
                                        executor: Executor) : FragmentPresenter<CookieHistoryView>() {

    /**
     * One config object is shared by all three lists, so a change to its paging settings affects
     * every tab.
     */
    private val pageConfig: PagedList.Config = DefaultPagedConfigFactory.create()
    private val compositeDisposable = CompositeDisposable()

    /**
     * Each list's LoadingViewModel is handed only to that list's factory, so the three tabs never
     * share one.
     */
    val chargedCookieLoadingModel = LoadingViewModel()
    /**
     * The LiveData builds its first PagedList only once it is observed, and it fetches on the
     * given executor starting from key 1.
     */
    val chargedCookiePagedList: LiveData<PagedList<ChargedCookie>> =
           LivePagedListBuilder(ChargedCookieDataSourceFactory(chargedCookieLoadingModel, cookieProvider), pageConfig)
                    .setFetchExecutor(executor)
                    .setInitialLoadKey(1)
                    .build()

    val usedCookieLoadingModel = LoadingViewModel()
    val usedCookiePagedList: LiveData<PagedList<UsedCookie>> =
            LivePagedListBuilder(UsedCookieDataSourceFactory(usedCookieLoadingModel, cookieProvider), pageConfig)
                    .setFetchExecutor(executor)
                    .setInitialLoadKey(1)
                    .build()

    val receivedCookieLoadingModel = LoadingViewModel()
    val receivedCookiePagedList: LiveData<PagedList<UsedCookie>> =
            LivePagedListBuilder(ReceivedCookieDataSourceFactory(receivedCookieLoadingModel, cookieProvider), pageConfig)
                    .setFetchExecutor(executor)
                    .setInitialLoadKey(1)
                    .build()

    /**
     * The outcome arrives through the provider's two consumers, and each branch reaches the view
     * only if one is attached; with no view the result is dropped.
     */
    public fun cancelCookie(cookie: ChargedCookie) {
        cookieProvider.cancelCookie(cookie.transactionId,
                Consumer<ResponseBody> { body ->
                    view?.onSuccessCancelCookie(cookie)
                },
                Consumer<Throwable> { throwable ->
                    Timber.e(throwable)

                    // Network failures are checked first, so they get the generic network message
                    // even when they are also RetrofitException.
                    if (ExceptionUtils.isNetworkException(throwable)) {
                        val message = context.getString(R.string.error_message_network)
                        view?.onFailCancelCookie(message)
                    } else if (throwable is RetrofitException) {
                        // The error body is parsed as an ErrorModel, and a null result sends the
                        // code to the else branch with the default message.
                        val errorModel = throwable.getErrorBodyAs(ErrorModel::class.java)
                        // Example: a body with code "AlreadyCanceled" and no message calls
                        // onAlreadyCanceledCookie with the default string, while any other code
                        // calls onFailCancelCookie with the server message or that same default.
                        val message = errorModel?.message ?:
                                context.getString(R.string.cookie_box_error_receive_plus_cookie_default)
                        when (errorModel?.code) {
                            "AlreadyCanceled" -> view?.onAlreadyCanceledCookie(cookie, message)
                            else -> view?.onFailCancelCookie(message)
                        }
                    } else {
                        view?.onFailCancelCookie(context.getString(R.string.cookie_box_error_receive_plus_cookie_default))
                    }
                }
        )
    }

    /**
     * Invalidating makes the LiveData emit a fresh PagedList from the factory, loading again from
     * key 1. Before the list is first observed its value is null and the call does nothing.
     */
    public fun invalidateChargedHistory() {
        chargedCookiePagedList.value?.dataSource?.invalidate()
    }

    public fun invalidateReceivedHistory() {
        receivedCookiePagedList.value?.dataSource?.invalidate()
    }

    public fun invalidateUsedHistory() {
        usedCookiePagedList.value?.dataSource?.invalidate()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
    }

    override fun onCreate() {
    }

    override fun onCreateView() {
    }

    override fun onDestroyView() {
    }

    override fun onPause() {
    }

    override fun onResume() {
    }

    override fun onStart() {

    }

    /**
     * Only the charged list is invalidated on stop, so it is rebuilt from key 1, while the used
     * and received lists keep the pages they have loaded.
     */
    override fun onStop() {
        chargedCookiePagedList.value?.dataSource?.invalidate()
    }

    override fun onDestroy() {
        if (!compositeDisposable.isDisposed) compositeDisposable.dispose()
    }
}
