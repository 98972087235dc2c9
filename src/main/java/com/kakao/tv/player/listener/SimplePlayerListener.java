/*
 * Adapter that implements every player callback interface at once, so a client can pass one object
 * and override only what it needs. Each void callback has an empty body, and each boolean callback
 * from the controller, share and plus friend interfaces returns false. Those interfaces define
 * true as "event consumed", so false reports the event as not consumed. The class is abstract but
 * has no abstract methods, so it is used through a subclass, often an anonymous one.
 */
package com.kakao.tv.player.listener;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.kakao.tv.player.common.SyriNiaEnums;
import com.kakao.tv.player.model.metadata.ClipMetaData;
import com.kakao.tv.player.model.metadata.LiveMetaData;

/**
 *
 *  모든 리스너의 기본 구현을 제공하며, 필요한 메서드만 재정의해 사용한다.
 */


public abstract class SimplePlayerListener implements PlayerListener,
        PlayerControllerListener, SharedListener, PlusFriendListener, MetaDataListener,
        OpenErrorListener, MediaPlayerErrorListener, MediaPlayerInfoListener {

    // PlayerListener
    @Override
    public void onPlayerState(int playerState) {

    }

    @Override
    public void onSoundState(int soundState, boolean isManual) {

    }

    @Override
    public void onChangeScreenMode(SyriNiaEnums.ScreenMode current) {

    }

    @Override
    public void onPrepared() {

    }

    @Override
    public void onReadyCoverView() {

    }

    @Override
    public boolean onResumeRequested() {
        // This is the one boolean default that is true; all other boolean defaults in this class
        // return false.
        return true;
    }

    @Override
    public void onCompletion() {

    }

    @Override
    public void onVideoOrientationType(SyriNiaEnums.VideoOrientationType videoOrientationType) {

    }

    // PlayerControllerListener

    @Override
    public void onClickControllerArea() {

    }

    @Override
    public void onClickFullscreenBtn(boolean toFullscreen) {

    }

    @Override
    public void onClickCloseBtn() {

    }

    @Override
    public void onClickFeedPlayBtn() {

    }

    @Override
    public void onClickCoverViewPlayBtn() {

    }

    @Override
    public boolean openKakaoAuthLogin() {
        // False leaves the login request unconsumed, since the interface defines true as consumed;
        // a subclass that handles login itself should return true.
        return false;
    }

    @Override
    public boolean openLink(String link) {
        return false;
    }

    @Override
    public void onClickPopupPlayer() {

    }

    @Override
    public void onClickMiniPlayer() {

    }

    // SharedListener
    @Override
    public boolean onShareToTalk(Uri uri) {
        // Same not-consumed default as openLink; a subclass that does the sharing itself should
        // return true.
        return false;
    }

    // PlusFriendListener
    @Override
    public boolean addPlusFriend(long pid, String sharedTid) {
        return false;
    }

    @Override
    public boolean goPlusFriendHome(Uri plusFriendUri) {
        return false;
    }

    // MetaDataListener
    @Override
    public void onNotifyClipMetaData(ClipMetaData metaData) {

    }

    @Override
    public void onNotifyLiveMetaData(LiveMetaData metaData) {

    }

    @Override
    public void onNotifyChattingGroupId(String groupId) {

    }

    // OpenErrorListener
    @Override
    public void onOpenError(String errorCode, @Nullable String errorMessage) {

    }

    //MediaPlayerErrorListener
    @Override
    public void onMediaPlayerError(int what, int extra) {

    }

    // MediaPlayerInfoListener
    @Override
    public void onInfo(int what, int extra) {

    }
}
