/*
 * Turns an API server response into a callback: runProcess gets the Response, logs the body (when
 * logging is on) and the elapsed time, finishes the HttpRequest, then posts either the success
 * callback for status 200 or the failure callback with a MonetException. getHeaders passes through
 * the HttpRequest's own headers, or an empty map. Both callbacks run through the inherited
 * handler, and a null callback is skipped.
 */
package com.kakao.tv.player.network.request;

import com.kakao.tv.player.network.MonetException;
import com.kakao.tv.player.network.Request;
import com.kakao.tv.player.network.Response;
import com.kakao.tv.player.network.action.Action1;
import com.kakao.tv.player.network.http.HttpRequest;
import com.kakao.tv.player.utils.PlayerLog;

import java.util.Collections;
import java.util.Map;

/**
 * ClassName: ApiRequest
 * Description: 몬익 API 서버 요청 Request 를 위한 클래스
 */
public class ApiRequest extends Request<Response> {

    /**
     * Instantiates a new Api request.
     *
     * @param request the request
     * @param success the success
     */
    public ApiRequest(HttpRequest request, Action1<Response> success) {
        // With no failure callback, a non-200 response still builds a MonetException, but nothing
        // receives it.
        super(request, success, null);
    }

    /**
     * Instantiates a new Api request.
     *
     * @param request the request
     * @param success the success
     * @param failed  the failed
     */
    public ApiRequest(HttpRequest request, Action1<Response> success, Action1<Throwable> failed) {
        super(request, success, failed);
    }

    @Override
    public Map<String, String> getHeaders() {

        // A non-empty header map from the HttpRequest is returned as is; an empty one is replaced
        // by an immutable empty map.
        if (!request.getHeaders().isEmpty()) {
            return request.getHeaders();
        }

        return Collections.<String, String>emptyMap();
    }

    @Override
    public void runProcess(final Response response) {

        // The body is turned into a String with the platform default charset, and only when
        // logging is enabled.
        if (PlayerLog.isLogEnabled()) {
            response.getHeader();

            PlayerLog.i("\n");
            PlayerLog.i("[RESPONSE BODY] --> " + new String(response.getBody()));
        }

        // Elapsed time is measured from the inherited requestStartTime; for example, a start of
        // 1000 and a current time of 1250 logs 250ms.
        Long time = System.currentTimeMillis() - requestStartTime;
        PlayerLog.i("[REQUEST URL] --> " + request.getUrl() + "\n [RESPONSE TIME] : " + time + "ms");

        // finish runs on the current thread before any callback is posted, unlike JsonRequest,
        // which finishes inside the posted runnable.
        request.finish("[REQUEST COMPLETE STATUS CODE] :  " + response.getStatusCode());

        // Only exactly 200 counts as success, so 201 or 204 take the failure path.
        if (response.getStatusCode() == 200) {

            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (success != null) {
                        success.call(response);
                    }
                }
            });
        } else {

            // The exception is built before posting so the runnable captures a final reference
            // carrying the status code and the full response.
            final MonetException exception = new MonetException(response.getStatusCode(), response);

            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (failed != null) {
                        failed.call(exception);
                    }
                }
            });

        }
    }
}
