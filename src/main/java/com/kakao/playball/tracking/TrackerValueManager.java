/*
 * Collects attributes per event name across calls in one shared instance, then sends a collected
 * event through a Tracker only once it holds enough attributes. addEventAttribute builds up each
 * event's map. Each send method removes that event's map whether or not it sends it, so the next
 * round starts empty.
 */
package com.kakao.playball.tracking;

import androidx.annotation.NonNull;

import com.google.common.collect.Maps;

import java.util.Map;

/**
 * 추적값 관리하는 클래스
 */

public class TrackerValueManager {

    public Map<String, Map<String, Object>> trackingValue = Maps.newHashMap();

    public static TrackerValueManager instance;

    private void addEvent(@NonNull String event) {
        if (trackingValue.containsKey(event)) {
            trackingValue.remove(event);
        } else {
            Map<String, Object> eventValue = Maps.newHashMap();
            trackingValue.put(event, eventValue);
        }
    }

    /**
     * Creates the single instance lazily. The second null check inside the lock stops a thread
     * that waited on the lock from replacing an instance another thread just created.
     */
    public static TrackerValueManager getInstance() {
        if (instance == null) {
            synchronized (TrackerValueManager.class) {
                if (instance == null)
                    instance = new TrackerValueManager();
            }
        }
        return instance;
    }

    public void addEventAttribute(@NonNull String event, @NonNull String id, @NonNull Object value) {
        if (!trackingValue.containsKey(event)) {
            addEvent(event);
        }

        // A repeated id overwrites its earlier value, so it does not raise the attribute count the
        // send methods check.
        trackingValue.get(event).put(id, value);
    }

    public void sendCookieTracking(@NonNull Tracker tracker) {
        if (trackingValue.containsKey("\ud6c4\uc6d0\ud558\uae30")) {
            Map<String, Object> recodedAttributes = trackingValue.remove("\ud6c4\uc6d0\ud558\uae30");
            // Needs at least two attributes. With only one, the entry has already been removed and
            // is simply discarded.
            if (recodedAttributes.isEmpty() || recodedAttributes.size() < 2) {
                return;
            }
            tracker.event("\ud6c4\uc6d0\ud558\uae30", recodedAttributes);
        }
    }

    public void sendEnterLiveTracking(@NonNull Tracker tracker) {
        if (trackingValue.containsKey("\ubc29\uc1a1 \uc9c4\uc785")) {
            Map<String, Object> recodedAttributes = trackingValue.remove("\ubc29\uc1a1 \uc9c4\uc785");
            // Example: three recorded attributes fall short of four, so the removed map is dropped
            // and no event is sent.
            if (recodedAttributes.size() < 4) {
                return;
            }
            tracker.event("\ubc29\uc1a1 \uc9c4\uc785", recodedAttributes);
        }

    }

    public void sendEnterVodTracking(@NonNull Tracker tracker) {
        if (trackingValue.containsKey("VOD \uc9c4\uc785")) {
            Map<String, Object> recodedAttributes = trackingValue.remove("VOD \uc9c4\uc785");
            // Same rule as the live entry: fewer than four attributes means the removed map is
            // discarded unsent.
            if (recodedAttributes.size() < 4) {
                return;
            }
            tracker.event("VOD \uc9c4\uc785", recodedAttributes);
        }
    }
}
