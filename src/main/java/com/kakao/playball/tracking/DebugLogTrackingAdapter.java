/*
 * Implements every TrackingAdapter call as a no-op, so it can sit in a Tracker's adapter list and
 * accept open, close, screen and event calls without recording anything.
 */
package com.kakao.playball.tracking;

import androidx.annotation.NonNull;

import java.util.Map;

public class DebugLogTrackingAdapter implements TrackingAdapter {

    @Override
    public void close() {

    }

    @Override
    public void event(@NonNull String event) {

    }

    @Override
    public void open() {

    }

    @Override
    public void screen(String screenName) {


    }

    @Override
    public void event(@NonNull String event, @NonNull Map<String, Object> properties) {

    }

    @Override
    public void event(@NonNull String event, @NonNull Map<String, Object> properties, String screenName) {

    }
}
