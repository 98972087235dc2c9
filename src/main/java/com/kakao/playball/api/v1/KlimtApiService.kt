/*
 * Declares one Retrofit call that fetches PlayingInfo from a URL the caller supplies in full.
 */
package com.kakao.playball.api.v1

import com.kakao.playball.domain.model.PlayingInfo
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Url

interface KlimtApiService {
    @GET
    fun getPlayingInfo(@Url url: String): Single<PlayingInfo>
}
