/*
 * Retrofit endpoints for server-side app settings, namely the Android app version info and the
 * default profile images, each returned as a Single.
 */
package com.kakao.playball.api.v1

import com.kakao.playball.domain.model.`var`.AppVersionInfo
import com.kakao.playball.domain.model.`var`.DefaultImages
import io.reactivex.Single
import retrofit2.http.GET

/**
 * 서버 정보 API
 */
interface VarService {

    /**
     * 앱 버전 체크 API
     */
    @GET("/api/v1/app/var/apps/version?platform=ANDROID")
    fun getVersion(): Single<AppVersionInfo>

    @GET("/api/v1/app/var/users/profile/defaultimages")
    fun getDefaultImages(): Single<DefaultImages>
}
