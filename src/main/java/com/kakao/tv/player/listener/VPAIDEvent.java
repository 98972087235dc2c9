/*
 * Deprecated callback set for the stages of a VPAID ad: load, start, pause, progress tracking,
 * clicks, skip and close. TypeTracking names the progress checkpoints.
 */
package com.kakao.tv.player.listener;

import com.kakao.tv.player.common.SyriNiaEnums;

/**
 * vpaid event
 */
@Deprecated
public interface VPAIDEvent {
    // 프리롤광고 로드
    void onAdLoaded();

    void onAdStarted();

    void onAdStopped();

    void onAdVolumeChange(float volume);

    void onAdPlaying();

    void onAdPaused();

    void onAdImpression();

    void onAdVideoTracking(TypeTracking videoTrackingType);

    void onAdClickThru();

    void onAdInteraction();

    void onAdExpandedChange();

    void onAdRemainingTimeChange();

    void onAdDurationChange();

    void onAdSkipped();

    void onAdLinearChange();

    void onAdSizeChange(SyriNiaEnums.ScreenMode screenMode);

    void onAdSkippableStateChange();

    void onAdLog();

    void onAdError();

    void onAdReplayClick();

    void onAdUserAcceptInvitation();

    void onAdUserMinimize();

    void onAdUserClose();

    /**
     * Each checkpoint carries a lowercase snake-case label returned by getTypeStr, e.g. MIDPOINT
     * gives "midpoint". The constants are declared in playback order, from START to COMPLETE.
     */
    enum TypeTracking{
        START("start"),
        START_10SEC("start_10sec"),
        FIRST_QUARTILE("first_quartile"),
        MIDPOINT("midpoint"),
        THIRD_QUARTILE("third_quartile"),
        COMPLETE("complete");

        public String typeStr;

        TypeTracking(String typeStr) {
            this.typeStr = typeStr;
        }

        public String getTypeStr() {
            return typeStr;
        }
    }
}
