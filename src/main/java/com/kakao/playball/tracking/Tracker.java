/*
 * Fans each TrackingAdapter call out to a fixed list of adapters, in the order they were passed to
 * the constructor. Callers track once, and every backend receives the same call. With no adapters,
 * every call does nothing.
 */
package com.kakao.playball.tracking;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * 다중 트래커 제어 클래스
 */

public class Tracker implements TrackingAdapter {

    public final List<TrackingAdapter> adapters;

    public Tracker(TrackingAdapter... adapters) {
        // Arrays.asList gives a fixed-size list backed by the varargs array, so adapters cannot be
        // added or removed later.
        this.adapters = Arrays.asList(adapters);
    }

    @Override
    public void close() {
        // An exception thrown by one adapter ends the loop, so the adapters after it miss that
        // call; the same holds for every method here.
        for (TrackingAdapter adapter : adapters) {
            adapter.close();
        }
    }

    @Override
    public void event(@NonNull String event) {
        for (TrackingAdapter adapter : adapters) {
            adapter.event(event);
        }
    }

    @Override
    public void open() {
        for (TrackingAdapter adapter : adapters) {
            adapter.open();
        }
    }

    @Override
    public void screen(@Nullable String screenName) {
        for (TrackingAdapter adapter : adapters) {
            adapter.screen(screenName);
        }
    }

    @Override
    public void event(@NonNull String event, @NonNull Map<String, Object> properties) {
        for (TrackingAdapter adapter : adapters) {
            adapter.event(event, properties);
        }
    }

    @Override
    public void event(@NonNull String eventId, @NonNull Map<String, Object> properties, String screenName) {
        for (TrackingAdapter adapter : adapters) {
            adapter.event(eventId, properties, screenName);
        }
    }
}
