/*
 * Stand-in for the login SDK, v1 (served by no registry): com.kakao.auth.Session. The session is
 * closed ("not logged in") until a login is asked for with open(); open() then makes a token on the
 * device and tells the callbacks.
 */
package com.kakao.auth;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class Session {
    /** The session's token: none until a login. */
    public static final class TokenInfo {
        private String accessToken;
        private String refreshToken;
        private long expiresAt;

        public String getAccessToken() { return accessToken; }

        public String getRefreshToken() { return refreshToken; }

        public void clearAccessToken() { accessToken = null; }

        public void clearRefreshToken() { refreshToken = null; }

        public boolean hasValidAccessToken() {
            return accessToken != null && System.currentTimeMillis() < expiresAt;
        }

        /** Milliseconds until the access token expires; 0 without one. */
        public int getRemainingExpireTime() {
            return accessToken == null ? 0 : (int) Math.max(0, expiresAt - System.currentTimeMillis());
        }
    }

    private static final Session CURRENT = new Session();
    private final TokenInfo tokenInfo = new TokenInfo();
    private final List<ISessionCallback> callbacks = new ArrayList<>();

    public static Session getCurrentSession() {
        return CURRENT;
    }

    public TokenInfo getTokenInfo() {
        return tokenInfo;
    }

    public boolean isOpened() {
        return tokenInfo.hasValidAccessToken();
    }

    public boolean isOpenable() {
        return tokenInfo.refreshToken != null;
    }

    /** Opens without asking the user only when a refresh token is kept; false otherwise. */
    public boolean checkAndImplicitOpen() {
        if (!isOpenable()) {
            return false;
        }
        open(AuthType.KAKAO_ACCOUNT, null);
        return true;
    }

    /** The user asked to log in: a login is handed out. */
    public void open(AuthType authType, Activity activity) {
        tokenInfo.accessToken = "standin-" + UUID.randomUUID();
        tokenInfo.refreshToken = "standin-refresh-" + UUID.randomUUID();
        tokenInfo.expiresAt = System.currentTimeMillis() + 12 * 3600_000L;
        for (ISessionCallback callback : new ArrayList<>(callbacks)) {
            callback.onSessionOpened();
        }
    }

    public void close() {
        tokenInfo.clearAccessToken();
        tokenInfo.clearRefreshToken();
    }

    public void addCallback(ISessionCallback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void removeCallback(ISessionCallback callback) {
        callbacks.remove(callback);
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
