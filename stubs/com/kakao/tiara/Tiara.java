/*
 * Stand-in for the analytics SDK's tracker registry, com.kakao.tiara.Tiara (served by no registry):
 * one tracker per service domain, kept in memory.
 */
package com.kakao.tiara;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Tiara {
    public static final Map<String, TiaraTracker> trackers = new ConcurrentHashMap<>();

    private Tiara() {
    }

    public static TiaraTracker getTracker(String svcDomain) {
        return trackers.computeIfAbsent(svcDomain, TiaraTracker::new);
    }
}
