package com.kakao.tv.player.access;

import com.kakao.tv.player.network.Request;
import com.kakao.tv.player.network.request.RequestQueue2;

/**
 * 최상위 프로바이더 클래스로 request queue를 가지고 있음.
 */
public abstract class SimpleProvider {

    public RequestQueue2 requestQueue;

    /**
     * request 큐를 전달받아 저장함
     * @param requestQueue
     */
    public SimpleProvider(RequestQueue2 requestQueue) {
        this.requestQueue = requestQueue;
    }

    /**
     * A null queue is accepted at construction and only fails here, when a request is first added.
     */
    public void addRequest(Request request) {
        if(requestQueue == null) throw new NullPointerException("RequetQueue must be not null!!");
        requestQueue.add(request);
    }

    public String getRequestTag() {
        return requestQueue.getRequestTag();
    }
}
