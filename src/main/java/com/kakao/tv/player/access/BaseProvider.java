package com.kakao.tv.player.access;

import android.text.TextUtils;

import com.kakao.tv.player.network.Request;
import com.kakao.tv.player.network.request.RequestQueue2;

/**
 * 최상위 프로바이더 클래스로 request queue와 host name을 가지고 있음.
 * host name은 자식 클래스에서 실행되는 initializeHostName 결과로 셋팅됨.
 */
public abstract class BaseProvider {

    public RequestQueue2 requestQueue;
    public String hostName;

    /**
     * request 큐를 전달받아 저장하고,
     * 자식 클래스에서 구현한 initializeHostName 결과를 저장함.
     * @param requestQueue
     */
    public BaseProvider(RequestQueue2 requestQueue) {
        this.requestQueue = requestQueue;
        // Runs the subclass override before the subclass constructor body, so implementations must
        // not read subclass instance fields.
        this.hostName = initializeHostName();

        // Null and empty host names are both rejected here, so every provider starts with a
        // non-empty host.
        if(TextUtils.isEmpty(hostName)) throw new NullPointerException("hostname must be not null!!");
    }

    public String getHostName() {
        return hostName;
    }

    /**
     * 자식 클래스에서 호스트 네임을 직접 구현해야함.(각각 프로바이더에서 사용하는 도메인이 다르기 때문)
     * @return hostname
     */
    public abstract String initializeHostName();

    public void addRequest(Request request) {
        if(requestQueue == null) throw new NullPointerException("RequetQueue must be not null!!");
        requestQueue.add(request);
    }

    public String getRequestTag() {
        return requestQueue.getRequestTag();
    }
}
