package com.kakao.tv.player.listener;

import com.kakao.tv.player.common.SyriNiaEnums;

/**
 * 시청 이력 등의 정보만 수집한다.
 */

public interface LogListener {
    /**
     * @param actionCode {@link ActionCode} 유저 행동 코드
     *
     * 클립 재생이 시작됐을 때, 클립 재생이 끝났을 때, 시청 목록에서 클립을 선택해 클립을 재생했을 때,
     * 다시 보기에서 클립을 재생했을 때, 타이틀을 클릭해 카카오tv앱으로 이동했을 때 발생한다.
     */
    void logAction(ActionCode actionCode);

    /**
     * @param videoType {@link VideoType} 클립의 종류
     * @param endTime 라이브의 경우 0, 클립의 경우에는 posInSec
     * @param  screenMode {@link SyriNiaEnums.ScreenMode} 화면 모드
     */
    void logVideoPlayTime(ActionCode actionCode, VideoType videoType, int endTime, SyriNiaEnums.ScreenMode screenMode);

    /**
     * User action codes, passed to logAction and as the first argument of logVideoPlayTime.
     */
    enum ActionCode {
        PLAY_TIME,
        PLAY_START,
        CLICK_RELATED_CLIP,
        CLICK_REPLAY,
        CLICK_TITLE
    }

    /**
     * Determines how endTime is read in logVideoPlayTime: 0 for LIVE, the position in seconds for
     * a clip.
     */
    enum VideoType {
        VOD, LIVE, ETC
    }

}
