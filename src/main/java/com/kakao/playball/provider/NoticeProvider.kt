/*
 * Fetches the notice through NoticeService on the API scheduler, either as a one-shot subscription
 * that calls main-thread consumers or as a bare Single.
 */
package com.kakao.playball.provider

import com.kakao.playball.api.v1.NoticeService
import com.kakao.playball.internal.di.annotation.IOScheduler
import com.kakao.playball.domain.model.notice.Notice
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class NoticeProvider(private val noticeService: NoticeService, @IOScheduler.ApiScheduler private val scheduler: Scheduler) {

    fun getNotice(success: Consumer<Notice>, fail: Consumer<Throwable>): Disposable {
        return this.noticeService.getNoticeUrl()
                .subscribeOn(this.scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, fail)
    }

    /**
     * Only subscribeOn is set, so results arrive on the API scheduler's thread; the caller must
     * observeOn the main thread before touching views.
     */
    fun getNoticeSimple(): Single<Notice> {
        return this.noticeService.getNoticeUrl()
                .subscribeOn(this.scheduler)
    }

}
