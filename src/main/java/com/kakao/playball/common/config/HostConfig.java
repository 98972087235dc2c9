package com.kakao.playball.common.config;

/**
 * Hosts that links and web pages are checked against (bare hosts, as Uri.getHost() gives them).
 */
public class HostConfig {
    /** The service's web host (PhaseConfig.KLIMT_WEB). */
    public static final String SYRINIA_HOST = "tv.example";
    /** The sign-in pages' host: a page there sends the user to the app's own sign-in. */
    public static final String SYRINIA_ACCOUNT_HOST = "accounts.example";
}
