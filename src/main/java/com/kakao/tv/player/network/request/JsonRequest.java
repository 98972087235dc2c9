/*
 * Handles JSON responses. getHeaders always builds a fresh map holding only Content-Type
 * application/json and ignores the HttpRequest's own headers. runProcess logs the body when
 * logging is on and stops without a callback if the request was canceled. Otherwise it posts a
 * runnable that finishes the request and then calls success for status 200, or calls failure with
 * a MonetException for any other status.
 */
package com.kakao.tv.player.network.request;

import com.kakao.tv.player.network.MonetException;
import com.kakao.tv.player.network.Request;
import com.kakao.tv.player.network.Response;
import com.kakao.tv.player.network.action.Action1;
import com.kakao.tv.player.network.http.HttpRequest;
import com.kakao.tv.player.utils.PlayerLog;

import java.util.HashMap;
import java.util.Map;

/**
 * ClassName: JsonRequest
 * Description: Json 파일 다운로드를 위한 클래스
 */
public class JsonRequest extends Request<Response> {

    /**
     * Instantiates a new Json request.
     *
     * @param request the request
     * @param success the success
     */
    public JsonRequest(HttpRequest request, Action1<Response> success) {
        super(request, success, null);
    }

    /**
     * Instantiates a new Json request.
     *
     * @param request the request
     * @param success the success
     * @param failed  the failed
     */
    public JsonRequest(HttpRequest request, Action1<Response> success, Action1<Throwable> failed) {
        super(request, success, failed);
    }

    @Override
    public Map<String, String> getHeaders() {
        // A new map is built on every call, so a caller that changes it does not affect later
        // calls.
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        return headers;
    }


    @Override
    public void runProcess(final Response response) {

        if (PlayerLog.isLogEnabled()) {
            response.getHeader();
            PlayerLog.d("[RESPONSE BODY] --> \n" + new String(response.getBody()));
        }

        // Cancellation is checked only after the response has arrived; a canceled request finishes
        // with no callback.
        if (request.isCanceled()) {
            request.finish("[REQUEST CANCEL]");
            return;
        }

        if (response.getStatusCode() == 200) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Unlike ApiRequest, finish runs inside the posted runnable, just before the
                    // callback.
                    request.finish("[REQUEST COMPLETE STATUS] " + response.getStatusCode());

                    if (success != null) {
                        success.call(response);
                    }
                }
            });
        } else {
            // A non-200 status such as 404 is wrapped together with the whole response, so the
            // failure callback can inspect its body.
            final MonetException exception = new MonetException(response.getStatusCode(), response);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    request.finish("[REQUEST COMPLETE STATUS] " + response.getStatusCode());
                    if (failed != null) {
                        failed.call(exception);
                    }
                }
            });
        }
    }
}
