/*
 * Declares the version 2 donation calls for a live link: getTemplateData fetches a Donation for
 * the given liveLinkId, and donate posts a map body to the same link, both with service=playball
 * fixed in the path.
 */
package com.kakao.playball.network.api.v2;

import com.kakao.playball.domain.model.donation.Donation;

import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface LiveLinkApiV2 {

    @GET("/api/v2/app/livelinks/{liveLinkId}/donate/templateData?service=playball")
    Object getTemplateData(@Path("liveLinkId") String liveLinkId, Continuation<? super Donation> $completion);
    @POST("/api/v2/app/livelinks/{liveLinkId}/donate?service=playball")
    Object donate(@Path("liveLinkId") String liveLinkId, @Body Map<String, Object> $body, Continuation<? super ResponseBody> $completion);

}
