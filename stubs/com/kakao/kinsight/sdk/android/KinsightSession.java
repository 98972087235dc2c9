/*
 * Stand-in for the analytics SDK's com.kakao.kinsight.sdk.android.KinsightSession (served by no
 * registry): analytics are not rebuilt; screens and events go to logcat only.
 */
package com.kakao.kinsight.sdk.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class KinsightSession {
    private boolean open;

    public KinsightSession(Context context, String appKey, int flags) {
    }

    public void open() { open = true; }

    public void close() { open = false; }

    public void tagScreen(String screenName) {
        if (open) Log.d("Kinsight", "screen " + screenName);
    }

    public void addEvent(String event, Map<String, ?> properties) {
        if (open) Log.d("Kinsight", "event " + event + " " + properties);
    }
}
