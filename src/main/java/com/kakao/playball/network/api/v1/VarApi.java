/*
 * Declares two parameterless Retrofit suspend calls: one fetches default profile images, the other
 * fetches app version info with platform=ANDROID fixed in the path.
 */
package com.kakao.playball.network.api.v1;

import com.kakao.playball.domain.model.var.AppVersionInfo;
import com.kakao.playball.domain.model.var.DefaultImages;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;

public interface VarApi {

    @GET("/api/v1/app/var/users/profile/defaultimages")
    Object defaultImages(Continuation<? super DefaultImages> $completion);

    @GET("/api/v1/app/var/apps/version?platform=ANDROID")
    Object version(Continuation<? super AppVersionInfo> $completion);
}
