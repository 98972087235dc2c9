/*
 * Declares one Retrofit call that fetches a Boolean for the user's on-air subscription channels.
 */
package com.kakao.playball.api.v1

import io.reactivex.Single
import retrofit2.http.GET

interface FeaturedService {

    @GET("/api/v1/app/featured/liveapp/my/onairsubscriptionchannels")
    fun getOnAirSubscriptionChannels(): Single<Boolean>

}
