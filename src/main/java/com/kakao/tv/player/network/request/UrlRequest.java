package com.kakao.tv.player.network.request;

import com.kakao.tv.player.network.Request;
import com.kakao.tv.player.network.Response;
import com.kakao.tv.player.network.action.Action1;
import com.kakao.tv.player.network.http.HttpRequest;
import com.kakao.tv.player.utils.PlayerLog;

/**
 * ClassName: UrlRequest
 * Description: short URL 타입의 요청 정보 URL 리다이렉션을 위해 응답 URL 확인 필요 , response 처리가 필요하지 않을경우 사용
 */
public class UrlRequest extends Request<Response> {

    /**
     * Instantiates a new Url request.
     *
     * @param request the request
     */
    public UrlRequest(HttpRequest request) {
        super(request, null);
    }

    /**
     * Instantiates a new Url request.
     *
     * @param request the request
     * @param success the success
     */
    public UrlRequest(HttpRequest request, Action1<Response> success) {
        super(request, success, null);
    }

    @Override
    public void runProcess(final Response response) {

        // The URL is logged before the cancel check, so canceled requests are logged too.
        PlayerLog.i("[REQUEST URL] --> " + request.getUrl());

        // A canceled request finishes without any callback or error log.
        if (request.isCanceled()) {
            request.finish("[REQUEST CANCEL]");
            return;
        }

        // The request is finished on the worker thread before the result is posted, as in
        // ApiRequest.
        request.finish("[REQUEST COMPLETE STATUS CODE] :  " + response.getStatusCode());

        // Only 200 reaches success. There is no failure callback here; any other code is just
        // logged on the handler thread.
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
            handler.post(new Runnable() {
                @Override
                public void run() {
                    PlayerLog.e("[URL REQUEST FAIL CODE] : " +response.getStatusCode());
                }
            });
        }
    }

}
