package com.kakao.tv.player.listener;

import com.kakao.tv.player.common.SyriNiaEnums;

/**
 * Player lifecycle callbacks. SimplePlayerListener gives every method here an empty default,
 * except onResumeRequested, which returns true unless overridden. playerState takes the
 * SyriNiaConstants.PlayerState values, and onSoundState takes the KEY_SOUND_EVENT_REQUEST_SOUND
 * constants.
 */
public interface PlayerListener {


    /**
     * 미디어 플레이어의 상태 변화를 알려준다.
     * handle event
     * {@link com.kakao.tv.player.common.SyriNiaConstants.PlayerState}
     *
     * @param playerState
     */
    void onPlayerState(int playerState);

    /**
     *
     * @param soundState  <p>{@link com.kakao.tv.player.common.SyriNiaConstants#KEY_SOUND_EVENT_REQUEST_SOUND_GAIN}</>
     *                    <p>{@link com.kakao.tv.player.common.SyriNiaConstants#KEY_SOUND_EVENT_REQUEST_SOUND_MUTE}</>
     *                    <p>{@link com.kakao.tv.player.common.SyriNiaConstants#KEY_SOUND_EVENT_REQUEST_SOUND_UNMUTE}</>
     * @param isManual 소리 이벤트가 사용자에 의해 발생했는지 or auto play block
     */
    void onSoundState(int soundState, boolean isManual);


    /**
     * 스크린 모드가 바뀌었을 경우 - tangle 전용
     * {@link SyriNiaEnums.ScreenMode}
     *
     * @param current {@link SyriNiaEnums.ScreenMode}
     */
    void onChangeScreenMode(SyriNiaEnums.ScreenMode current);


    /**
     *
     * 플레이어 : 준비 완료
     */
    void onPrepared();

    /**
     *
     *
     * 플레이어 : 커버 뷰 준비 완료( 썸네일 + 커버 타이틀 )
     *
     */
    void onReadyCoverView();


    /**
     *
     * 플레이어에서 풀화면 등으로 전환되었을 때 화면을 다시 전환해도  영상이 보이는데 화면이 유지되어 보이는 시간까지 플레이되지 않도록
     */
    boolean onResumeRequested();


    /**
     *
     * 클립 : 마지막 화면 클립 플레이어 끝에 도달한 경우
     * 라이브 : 라이브 플레이어 비동기 접근 끊어졌을 때 발생(공구, 예약 등 종료)
     */
    void onCompletion();

    /**
     *
     *
     * 세로 영상 타입인 경우
     */
    void onVideoOrientationType(SyriNiaEnums.VideoOrientationType videoOrientationType);
}
