/*
 * Pairs an HttpRequest with success and failure callbacks so the request can be handed to a thread
 * as a Runnable. run checks cancellation, merges subclass headers, performs the blocking request
 * on the calling thread and passes the Response to runProcess, which subclasses implement and
 * which is responsible for using success. Any exception, a null response included, is reported on
 * the main thread through handler, followed by failed.
 */
package com.kakao.tv.player.network;

import android.os.Handler;
import android.os.Looper;

import com.kakao.tv.player.network.action.Action1;
import com.kakao.tv.player.network.http.HttpRequest;

import java.util.Collections;
import java.util.Map;

/**
 * HTTP request and callback functions container
 *
 */
public abstract class Request<T> implements Runnable {
    public HttpRequest request;
    /**
     * Bound to the main looper, so the failure path runs on the UI thread whatever thread executed
     * run.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public Action1<T> success;
    public Action1<Throwable> failed;
    public Long requestStartTime;

    public Request(HttpRequest request, Action1<T> success) {
        this(request, success, null);
    }

    public Request(HttpRequest request, Action1<T> success, Action1<Throwable> failed) {
        this.request = request;
        this.success = success;
        this.failed = failed;
    }

    public void cancel() {
        if (request != null) {
            request.setCanceled(true);
        }
    }

    public Map<String, String> getHeaders() {
        return Collections.emptyMap();
    }

    public String getTag() {
        return request.getTag();
    }

    public abstract void runProcess(Response response);

    public void run() {
        requestStartTime = System.currentTimeMillis();
        if (request == null) {
            throw new NullPointerException("HttpRequest must not be null");
        }

        // Cancellation is checked only here, before sending; a cancel that arrives while the
        // request is in flight is not seen by this method.
        if (request.isCanceled()) {
            request.finish("[REQUEST CANCEL]");
            return;
        }

        // getHeaders is called twice, so an override should return the same contents each time.
        if (!getHeaders().isEmpty()) {
            request.addHeaders(getHeaders());
        }

        try {
            final Response response = request.request();
            if (response == null) {
                throw new NullPointerException("Response 결과가 null 입니다.");
            }

            runProcess(response);
        } catch (final Exception e) {
            e.printStackTrace();
            // The worker thread only posts and returns; finish and failed run later on the main
            // thread, and failed may be null.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    request.finish("[REQUEST ERROR]");
                    if (failed != null) {
                        failed.call(e);
                    }
                }
            });
        }
    }
}
