package com.kakao.tv.player.listener;

/**
 * SimplePlayerListener implements this with an empty body, so info events are dropped unless
 * overridden.
 */
public interface MediaPlayerInfoListener {
    /**
     * 미디어 플레이어의 정보 이벤트를 전달한다.
     */
    void onInfo(int what, int extra);
}
