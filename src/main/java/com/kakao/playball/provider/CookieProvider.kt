/*
 * Wraps the cookie API calls for the signed-in user, reading the user id from AuthPref on every
 * call so each request uses whatever id is stored at that moment. One-shot actions (info lookup,
 * accepting a plus cookie, cancelling) subscribe at once on the injected API scheduler and deliver
 * the result or error to the given consumers on the Android main thread. They return the
 * Disposable the caller keeps to stop delivery. Paged history and list methods instead return the
 * bare Single so the caller can compose it and choose threads.
 */
package com.kakao.playball.provider

import com.kakao.playball.api.v1.CookieService
import com.kakao.playball.internal.di.annotation.IOScheduler
import com.kakao.playball.domain.model.Paginated
import com.kakao.playball.domain.model.cookie.ChargedCookie
import com.kakao.playball.domain.model.cookie.MyCookieInfo
import com.kakao.playball.domain.model.cookie.PlusCookie
import com.kakao.playball.domain.model.cookie.UsedCookie
import com.kakao.playball.preferences.AuthPref
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import okhttp3.ResponseBody

class CookieProvider(private val cookieService: CookieService,
                     @IOScheduler.ApiScheduler private val scheduler: Scheduler,
                     val authPref: AuthPref) {

    fun getMyCookieInfo(success: Consumer<MyCookieInfo>, failed: Consumer<Throwable>): Disposable {
        return this.cookieService.getMyCookieInfo(this.authPref.userId().get().toLong())
                .subscribeOn(this.scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, failed)
    }

    /**
     * No subscribeOn or observeOn is applied to these paged lists, so the subscriber decides which
     * threads run the request and receive the page.
     */
    fun getAcceptablePlusCookie(page: Int, size: Int): Single<Paginated<PlusCookie>> {
        return this.cookieService.getAcceptablePromotionCookieList(this.authPref.userId().get().toLong(), page, size)
    }

    fun getAvailablePlusCookie(page: Int, size: Int): Single<Paginated<PlusCookie>> {
        return this.cookieService.getAvailablePromotionCookieList(this.authPref.userId().get().toLong(), page, size)
    }


    fun getReceivedCookieHistory(page: Int, size: Int): Single<Paginated<UsedCookie>> {
        return this.cookieService.getReceivedCookieLit(this.authPref.userId().get().toLong(), page, size)
    }

    /**
     * The "used" history is served by the sent-cookie endpoint.
     */
    fun getUsedCookieHistory(page: Int, size: Int): Single<Paginated<UsedCookie>> {
        return this.cookieService.getSentCookieList(this.authPref.userId().get().toLong(), page, size)
    }

    fun getChargedCookieHistory(page: Int, size: Int): Single<Paginated<ChargedCookie>> {
        return this.cookieService.getChargedCookieList(this.authPref.userId().get().toLong(), page, size)
    }

    fun receivePlusCookie(plusCookieId: Int, success: Consumer<ResponseBody>, failed: Consumer<Throwable>): Disposable {
        return this.cookieService.putAcceptPromotionCookie(this.authPref.userId().get().toLong(), plusCookieId)
                .subscribeOn(this.scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, failed)
    }

    /**
     * The request body pairs a fixed Korean cancel memo with the transaction id, both under named
     * keys in one map passed to cancelCookie.
     */
    fun cancelCookie(transactionId: Int, success: Consumer<ResponseBody>, failed: Consumer<Throwable>): Disposable {
        val params = hashMapOf<String, Any>("cancelMemo" to "사용자 요청",
                "transactionId" to transactionId)

        return this.cookieService.cancelCookie(this.authPref.userId().get().toLong(), params)
                .subscribeOn(this.scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, failed)
    }
}
