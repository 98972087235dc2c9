package com.kakao.tv.player.listener;

/**
 * 플레이어의 UI 요소 액션을 핸들링한다.
 */

public interface PlayerControllerListener {
    /**
     * 플레이어의 컨트롤러를 클릭했을 때
     */
    void onClickControllerArea();

    /**
     * 플레이어의 전체화면 버튼을 클릭했을 때
     * @param toFullscreen // 이동할 스크린모드 화면 크기 , tangle
     */
    void onClickFullscreenBtn(boolean toFullscreen);

    /**
     * 플레이어의 닫기 버튼을 클릭했을 때
     */
    void onClickCloseBtn();

    /**
     *  Feed 상태에서 플레이버튼 클릭했을 때
     */
    void onClickFeedPlayBtn();

    /**
     * 스킨 또는 부분 스킨 커버 뷰의 플레이 버튼 클릭했을 때
     */
    void onClickCoverViewPlayBtn();

    /**
     * openKakaoAuthLogin()
     * 카카오계정 로그인 필요 화면 - 카카오tv 로그인 버튼 클릭 이벤트
     * 멤버십 클립의 잘미로깅일 경우
     * openLink()
     * 카카오 계정 로그인 화면 - 카카오 계정 관리 버튼 클릭 이벤트
     * @return boolean 이벤트 소비됨 : true
     */
    boolean openKakaoAuthLogin();

    /**
     * 링크를 여는 이벤트가 발생했을 경우
     *
     * @param link
     * @return boolean 이벤트 소비됨 : true
     * handle event
     */
    boolean openLink(String link);

    /**
     * PIP 버튼을 클릭했을때
     */
    void onClickPopupPlayer();

    /**
     * minimap 버튼을 클릭했을때
     */
    void onClickMiniPlayer();

}
