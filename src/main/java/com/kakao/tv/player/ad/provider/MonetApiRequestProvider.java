/*
 * Fetches ad responses and fires tracking pings through the request queue passed to the
 * SimpleProvider base class. Each call builds an HttpRequest, wraps it in an ApiRequest with
 * success and failure callbacks, and adds it to that queue. Ad requests pass the response body to
 * the caller as a string. Tracking requests ignore both the response and any error.
 */
package com.kakao.tv.player.ad.provider;

import android.content.Context;
import android.text.TextUtils;

import com.kakao.tv.player.access.SimpleProvider;
import com.kakao.tv.player.network.Response;
import com.kakao.tv.player.network.action.Action1;
import com.kakao.tv.player.network.http.HttpRequest;
import com.kakao.tv.player.network.request.ApiRequest;
import com.kakao.tv.player.network.request.RequestQueue2;

import java.util.Map;

public class MonetApiRequestProvider extends SimpleProvider {

    public MonetApiRequestProvider(RequestQueue2 requestQueue) {
        super(requestQueue);
    }

    /**
     * Delegates to the full overload with null params and null headers, so the request carries
     * only what is in the URL.
     */
    public void requestAds(Context context, String url, final Action1<String> success, final Action1<Throwable> fail) {
        requestAds(context, url, null, null, success, fail);
    }

    /**
     * Fire-and-forget: both callbacks are empty, so the caller never learns whether the tracking
     * URL was reached.
     */
    public void sendByTracking(Context context, String url) {
            final HttpRequest request = new HttpRequest.Builder(context, url)
                    .build();

            addRequest(new ApiRequest(request, new Action1<Response>() {
                @Override
                public void call(Response response) {
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                }
            }));
    }

    /**
     * The body goes to success only when it is non-empty. An empty body reaches neither success
     * nor fail, so callers must not wait for one of them to fire.
     */
    public void requestAds(Context context, String url, Map<String, String> params, Map<String, String> headers, final Action1<String> success, final Action1<Throwable> fail) {
            final HttpRequest request = new HttpRequest.Builder(context, url)
                    .params(params)
                    .headers(headers)
                    .build();

            addRequest(new ApiRequest(request, new Action1<Response>() {
                @Override
                public void call(Response response) {
                    String monetVastResponse = response.getBodyString();
                    if (!TextUtils.isEmpty(monetVastResponse) && success != null) {
                        success.call(monetVastResponse);
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable e) {
                    // Both callbacks may be null; a null fail silently drops the error.
                    if (fail != null) {
                        fail.call(e);
                    }
                }
            }));
    }
}
