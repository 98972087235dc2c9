package com.kakao.playball.common;

public class PhaseConfig {

    public static final String LIVE_API = "https://play.example";
    public static final String KLIMT_WEB = "https://tv.example";
    public static final String PUSH_API = "https://app-push.tv.example";
    public static final String KLIMT_API = "https://app-tv.example";
    public static final String XYLOPHONE_API = "https://vads-api.example";
    public static final String TECH_LIVE = "https://app.tv.example";
    /**
     * Unlike the other entries, this holds a bare host with no scheme, so it cannot be used as a
     * URL unchanged.
     */
    public static final String NPP_API = "npp.play.example";
    public static final String PAYMENT_URL = "https://web.payments.example";
}
