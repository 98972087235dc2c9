package com.kakao.tv.player.listener;

import android.net.Uri;

/**
 * SimplePlayerListener returns false here, so the share click is reported as not handled.
 */
public interface SharedListener {
    /**
     * 카카오톡 링크 정보를 파라미터로 받아 톡에 공유한다.
     *
     * @param uri 공유할 카카오톡 링크의 정보
     * @return 현재 공유 클릭 이벤트를 직접 다루는 여부 - 이벤트 소비됨 : true
     */
    boolean onShareToTalk(Uri uri);


}
