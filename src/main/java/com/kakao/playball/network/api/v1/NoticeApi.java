/*
 * Declares one Retrofit GET that fetches the featured notice and parses it into Notice.
 */
package com.kakao.playball.network.api.v1;

import com.kakao.playball.domain.model.notice.Notice;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;

public interface NoticeApi {

    @GET("/api/v1/app/featured/liveapp/notices")
    Object getNotice(Continuation<? super Notice> $completion);

}
