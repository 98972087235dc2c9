/*
 * Declares one Retrofit call that fetches the notice data as a Notice.
 */
package com.kakao.playball.api.v1

import com.kakao.playball.domain.model.notice.Notice
import io.reactivex.Single
import retrofit2.http.GET

interface NoticeService {

    @GET("/api/v1/app/featured/liveapp/notices")
    fun getNoticeUrl(): Single<Notice>

}
