package com.kakao.tv.player.listener;

import android.net.Uri;

/**
 * Both methods return true when the host consumes the event. SimplePlayerListener returns false
 * for each and ignores the arguments.
 */
public interface PlusFriendListener {

    /**
     *  플러스 친구 추가 이벤트
     *
     * @param pid 플러스 친구 pid
     * @return boolean  이벤트 소비됨 : true -> handle event
     */

    boolean addPlusFriend(long pid, String sharedTid);

    /**
     * 플러서 친구의 프로필 페이지를 열기위한 이벤트
     *
     * @param plusFriendUri
     * @return boolean  이벤트 소비됨 : true -> handle event
     */
    boolean goPlusFriendHome(Uri plusFriendUri);
}
