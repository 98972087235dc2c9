package com.kakao.tv.player.common;

import android.text.TextUtils;

/**
 * SyriNia 에서 제공하는 상수 모음이다.
 */
public class SyriNiaEnums {

    /**
     * Player 가 어떤 형태인지 정의한다.
     */
    public enum PlayerType {
        /**
         * Each constant's code is the same text as its name, so renaming a constant also changes
         * the code it sends and matches.
         */
        NORMAL("NORMAL"),

        FEED("FEED"),

        CHANNEL_TOP("CHANNEL_TOP"),

        AD_CONTENTS("AD_CONTENTS"),

        AD_CONTENTS_FEED("AD_CONTENTS_FEED"),

        CUSTOM("CUSTOM"),

        ;

        public String code;

        PlayerType(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }
    }

    /**
     * 영상의 방향을 지정한다.
     */
    public enum VideoOrientationType {
        PORTRAIT,

        LANDSCAPE,

        ;
    }

    /**
     * Player 의 Screen Mode
     */
    public enum ScreenMode {
        /**
         * 미니 스크린 모드
         */
        MINI,

        /**
         * 기본 스크린 모드
         */
        NORMAL,

        /**
         * 풀 스크린 모드
         */
        FULL
    }

    /**
     * 클립당 제공하는 프로파일
     */
    public enum VideoProfile {
        LOW("LOW"),

        BASE("BASE"),

        MAIN("MAIN"),

        HIGH("HIGH"),

        HIGH4("HIGH4"),

        ULTRA("ULTRA"),

        ORIGINAL("ORIGINAL"),

        AUTO("AUTO")

        ;

        public String code;

        VideoProfile(String code) {
            this.code = code;
        }

        /**
         * 프로파일 코드를 가져온다
         *
         * @return 프로파일 코드 (예: "MAIN")
         */
        public String getCode() {
            return code;
        }

        /**
         * 코드에 맞는 프로파일을 찾는다. 비어 있거나 일치하는 것이 없으면 {@link #MAIN} 을 돌려준다.
         */
        public static VideoProfile convert(String profileCode) {
            // Null and empty codes fall back to MAIN, the same result as an unknown code.
            if (TextUtils.isEmpty(profileCode)) {
                return MAIN;
            }

            for (VideoProfile pf : VideoProfile.values()) {
                // Matching is exact and case-sensitive: "HIGH" gives HIGH, but "high" falls
                // through to MAIN.
                if (pf.getCode().equals(profileCode)) {
                    return pf;
                }
            }

            return MAIN;
        }
    }

    /**
     * 실시간 방송 Contents 타입
     */
    public enum LiveContentType {
        HLS,
        RTSP,
    }

    /**
     * Player 에서 컨텐츠를 모두 시청했을 때 Completion Ui 를 처리하는 방법.
     */
    public enum CompletionMode {
        /**
         * value is fixed per constant (0, 1, 2), so reordering the constants does not change what
         * getValue returns.
         */
        NORMAL(0),

        REPLAY_ONLY(1),

        CLEAR(2),

        ;

        public int value;
        CompletionMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
