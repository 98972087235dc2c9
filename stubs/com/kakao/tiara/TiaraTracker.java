/*
 * Stand-in for the analytics SDK's tracker, com.kakao.tiara.TiaraTracker (served by no registry):
 * analytics are not rebuilt; each tracked log goes to logcat only. It keeps the session settings
 * (a uuid) and the user info (the access token) that the app reads and writes.
 */
package com.kakao.tiara;

import android.util.Log;

import java.util.UUID;

public class TiaraTracker {
    public static final class Settings {
        public final String uuid = UUID.randomUUID().toString();
        public String adId;
        public boolean limitAdTrackingEnabled;

        public void onAdIdChanged() {
        }

        public void onLimitAdTrackingChanged() {
        }
    }

    public static final class UserInfo {
        public String accessToken;
    }

    public final String svcDomain;
    public final Settings settings = new Settings();
    public final UserInfo userInfo = new UserInfo();

    public TiaraTracker(String svcDomain) {
        this.svcDomain = svcDomain;
    }

    public Settings getSettings() { return settings; }

    public UserInfo getUserInfo() { return userInfo; }

    public void track(String log) {
        Log.d("Analytics", svcDomain + " " + log);
    }
}
