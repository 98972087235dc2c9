/*
 * Posts a JSON ad-request body to the ad host's vmap endpoint and hands the raw response body back
 * as a string. loadXylophoneVmapVast builds the URL, serializes the body and queues a JsonRequest
 * through BaseProvider.addRequest. The queue's callbacks then go to the caller's success or
 * failure action.
 */
package com.kakao.tv.player.access.provider;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.JsonElement;
import com.kakao.tv.player.SyriNiaUrlConstants;
import com.kakao.tv.player.access.BaseProvider;
import com.kakao.tv.player.network.Response;
import com.kakao.tv.player.network.action.Action1;
import com.kakao.tv.player.network.common.HttpMethod;
import com.kakao.tv.player.network.http.HttpRequest;
import com.kakao.tv.player.network.request.JsonRequest;
import com.kakao.tv.player.network.request.RequestQueue2;
import com.kakao.tv.player.network.url.UrlBuilder;
import com.kakao.tv.player.utils.PlayerLog;
import com.kakao.tv.player.utils.gson.GsonHelper;

public class XylophoneApiProvider extends BaseProvider {
    @Override
    public String initializeHostName() {
        return SyriNiaUrlConstants.DOMAIN_VADS_API;
    }

    public XylophoneApiProvider(RequestQueue2 requestQueue) {
        super(requestQueue);
    }

    /**
     * Either callback may be null, and a null one is skipped. reqId becomes the request tag.
     */
    public void loadXylophoneVmapVast(@NonNull Context context, JsonElement jsonElement, @NonNull String reqId, Action1<String>success, Action1<Throwable>failed) {
        // The query is fixed, so every call asks for the same tag value, 1_midtext.
        String requestUrl = new UrlBuilder.Builder().host(getHostName())
                .path("/xylophone/adrequest/vmap")
                .query("tag", "1_midtext")
                .build().toUriString();

        String jsonBody = GsonHelper.forApi().toJson(jsonElement);

        HttpRequest request = new HttpRequest.Builder(context, requestUrl)
                .method(HttpMethod.POST)
                .tag(reqId)
                .bodyString(jsonBody)
                .build();

        addRequest(new JsonRequest(request, new Action1<Response>() {
            @Override
            public void call(Response response) {
                // Only the body string is passed on, so the caller has to read the returned
                // document itself.
                if (success != null) success.call(response.getBodyString());
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Failures are logged even when no failure callback is given.
                PlayerLog.e(throwable);
                if (failed != null) failed.call(throwable);
            }
        }));
    }
}
