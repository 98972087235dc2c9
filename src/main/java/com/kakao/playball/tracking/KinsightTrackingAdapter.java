/*
 * Forwards tracking calls to a KinsightSession. open and close delegate directly, screen names are
 * filtered before tagging, and every event overload ends in addEvent with a property map. The
 * Foreground reference is used only to read the current activity's screen name.
 */
package com.kakao.playball.tracking;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.collect.Maps;
import com.kakao.kinsight.sdk.android.KinsightSession;
import com.kakao.playball.base.activity.BaseActivity;
import com.kakao.playball.common.Foreground;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * kinsight Tracker
 */

public class KinsightTrackingAdapter implements TrackingAdapter {
    public KinsightSession kinsightSession;
    public Foreground foreground;

    public KinsightTrackingAdapter(@NonNull Foreground foreground, @NonNull KinsightSession kinsightSession) {
        this.foreground = foreground;
        this.kinsightSession = kinsightSession;
    }

    /**
     * Returns the Kinsight screen name of the foreground activity when it is a BaseActivity.
     * Returns null for any other activity or when there is none.
     */
    private String getTopScreenName() {
        Activity activity = foreground.getCurrent();

        if (activity instanceof BaseActivity) {
            return ((BaseActivity) activity).getKinsightScreenName();
        }

        return null;
    }

    @Override
    public void close() {
        kinsightSession.close();
    }

    @Override
    public void event(@NonNull String event) {
        // Passes a fresh empty HashMap so the session always receives a non-null property map.
        event(event, Maps.newHashMap());
    }

    @Override
    public void open() {
        kinsightSession.open();
    }

    @Override
    public void screen(@Nullable String screenName) {
        // Drops null, empty and the literal "undefined", so no such screen is tagged.
        if (StringUtils.isEmpty(screenName) || StringUtils.equals("undefined", screenName)) return;
        kinsightSession.tagScreen(screenName);
    }

    @Override
    public void event(@NonNull String event, @NonNull Map<String, Object> properties) {
        kinsightSession.addEvent(event, properties);
    }

    @Override
    public void event(@NonNull String event, @NonNull Map<String, Object> properties, String screenName) {
        kinsightSession.addEvent(event, properties);
    }
}
