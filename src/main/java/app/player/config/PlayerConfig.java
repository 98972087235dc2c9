/*
 * Immutable set of player options, built in one of three ways. The no-argument constructor gives
 * the defaults, and the full constructor takes every value. Builder starts from an existing config
 * or from the defaults; callers change its public fields, and build then calls the full
 * constructor. A Builder made from null yields exactly the same values as the no-argument
 * constructor. Copying through Builder is not a plain clone: null enum fields in the source are
 * replaced by their defaults, while the booleans and retryCount are copied as they are.
 */
package app.player.config;

import com.kakao.tv.player.common.SyriNiaEnums;

import app.config.AdType;
import app.config.BuildMode;

/**
 * 플레이어 설정 타입 (데이터클래스)
 */
public final class PlayerConfig {

    public final AdType playerMode; // 플레이어 모드
    public final BuildMode playbackMode;
    public final SyriNiaEnums.PlayerType playerType; // 플레이어 타입

    public final boolean autoPlay; // 자동재생 여부
    public final boolean muted; // 음소거 여부
    public final boolean looping; // 반복 여부
    public final boolean showAds; // 광고 표시 여부
    public final boolean subtitles; // 자막 표시 여부
    public final boolean rememberPosition; // 재생 위치 기억 여부
    public final boolean preload; // 사전 로딩 여부
    public final boolean showControls; // 컨트롤러 표시 여부
    public final boolean fullScreenAllowed; // 전체화면 허용 여부
    public final boolean autoNext; // 다음 영상 자동 재생 여부
    public final boolean debugMode; // 디버그 모드 여부
    public final boolean analytics; // 분석 수집 여부
    public final boolean keepScreenOn; // 스크린 켜짐 여부 유지
    public final SyriNiaEnums.CompletionMode completionMode;
    public final int retryCount; // 재시도 횟수

    /**
     * Mutable counterpart of PlayerConfig whose public fields match the config's fields one for
     * one; it keeps no link to the source config, so editing it never changes that config.
     */
    public static final class Builder {

        public AdType playerMode;
        public BuildMode playbackMode;
        public SyriNiaEnums.PlayerType playerType;
        public boolean autoPlay;
        public boolean muted;
        public boolean looping;
        public boolean showAds;
        public boolean subtitles;
        public boolean rememberPosition;
        public boolean preload;
        public boolean showControls;
        public boolean fullScreenAllowed;
        public boolean autoNext;
        public boolean debugMode;
        public boolean analytics;
        public boolean keepScreenOn;
        public SyriNiaEnums.CompletionMode completionMode;
        public int retryCount;

        /**
         * 기존 설정값으로 빌더 생성. null이면 기본값
         */
        public Builder(final PlayerConfig config) {
            // Each reference field falls back to its default both when config is null and when
            // that one field is null; for example, a config with a null playerMode yields a
            // builder with SKIPP_ABLE_LINEAR.
            playerMode = null != config && null != config.playerMode ? config.playerMode : AdType.SKIPP_ABLE_LINEAR;
            playbackMode = null != config && null != config.playbackMode ? config.playbackMode : BuildMode.NORMAL;
            playerType = null != config && null != config.playerType ? config.playerType : SyriNiaEnums.PlayerType.NORMAL;

            // Primitive fields fall back only when config itself is null; otherwise the source
            // value is taken even if it differs from the default.
            autoPlay = null != config ? config.autoPlay : true;
            muted = null != config ? config.muted : false;
            looping = null != config ? config.looping : false;
            showAds = null != config ? config.showAds : false;
            subtitles = null != config ? config.subtitles : false;
            rememberPosition = null != config ? config.rememberPosition : false;
            preload = null != config ? config.preload : false;
            showControls = null != config ? config.showControls : true;
            fullScreenAllowed = null != config ? config.fullScreenAllowed : true;
            autoNext = null != config ? config.autoNext : true;
            debugMode = null != config ? config.debugMode : false;
            analytics = null != config ? config.analytics : false;
            keepScreenOn = null != config ? config.keepScreenOn : true;
            completionMode = null != config && null != config.completionMode ? config.completionMode : SyriNiaEnums.CompletionMode.NORMAL;
            // A negative retryCount in the source config is carried over, since nothing here
            // clamps it.
            retryCount = null != config ? config.retryCount : 0;
        }

        /**
         * Passes the current field values by position in the constructor's parameter order. Adding
         * or reordering a field means updating both lists together, or values land in the wrong
         * slot, and a swap between two boolean parameters would still compile. Each call makes a
         * new config, so one builder can be changed and built again.
         */
        public PlayerConfig build() {
            return new PlayerConfig(
                    playerMode
                    , playbackMode
                    , playerType
                    , autoPlay
                    , muted
                    , looping
                    , showAds
                    , subtitles
                    , rememberPosition
                    , preload
                    , showControls
                    , fullScreenAllowed
                    , autoNext
                    , debugMode
                    , analytics
                    , keepScreenOn
                    , completionMode
                    , retryCount
            );
        }

    }

    // 기본 플레이어 설정
    public PlayerConfig() {
        // These defaults must stay in step with the null-config fallbacks in Builder, which repeat
        // the same values.
        this.playerMode = AdType.SKIPP_ABLE_LINEAR;
        this.playbackMode = BuildMode.NORMAL;
        this.playerType = SyriNiaEnums.PlayerType.NORMAL;

        this.autoPlay = true;
        this.muted = false;
        this.looping = false;
        this.showAds = false;
        this.subtitles = false;
        this.rememberPosition = false;
        this.preload = false;
        this.showControls = true;
        this.fullScreenAllowed = true;
        this.autoNext = true;
        this.debugMode = false;
        this.analytics = false;
        this.keepScreenOn = true;
        this.completionMode = SyriNiaEnums.CompletionMode.NORMAL;
        this.retryCount = 0;
    }

    /**
     * Builder.build and the player screen call this constructor; it stores every value without null or range checks,
     * including a negative retryCount.
     */
    public PlayerConfig(AdType playerMode
            , BuildMode playbackMode
            , SyriNiaEnums.PlayerType playerType
            , boolean autoPlay
            , boolean muted
            , boolean looping
            , boolean showAds
            , boolean subtitles
            , boolean rememberPosition
            , boolean preload
            , boolean showControls
            , boolean fullScreenAllowed
            , boolean autoNext
            , boolean debugMode
            , boolean analytics
            , boolean keepScreenOn
            , SyriNiaEnums.CompletionMode completionMode
            , int retryCount
    ) {
        this.playerMode = playerMode;
        this.playbackMode = playbackMode;
        this.playerType = playerType;
        this.autoPlay = autoPlay;
        this.muted = muted;
        this.looping = looping;
        this.showAds = showAds;
        this.subtitles = subtitles;
        this.rememberPosition = rememberPosition;
        this.preload = preload;
        this.showControls = showControls;
        this.fullScreenAllowed = fullScreenAllowed;
        this.autoNext = autoNext;
        this.debugMode = debugMode;
        this.analytics = analytics;
        this.keepScreenOn = keepScreenOn;
        this.completionMode = completionMode;
        this.retryCount = retryCount;
    }

}
