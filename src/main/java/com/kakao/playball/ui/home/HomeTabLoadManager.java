/*
 * Records, for each home tab position, when that tab was last loaded, and reports whether that
 * load is older than Constants.HOME_TAB_EXPIRED_TIME. It is a lazily created, process-wide
 * singleton, and only its creation is synchronized; the map itself has no locking.
 */
package com.kakao.playball.ui.home;

import com.google.common.base.Optional;
import com.google.common.collect.Maps;
import com.kakao.playball.common.Constants;

import java.util.Map;

public class HomeTabLoadManager {
    public static HomeTabLoadManager instance;

    public final Map<Integer, Long> EXPIRED_TIME_MAP = Maps.newHashMap();

    public static HomeTabLoadManager getInstance() {
        if (instance == null) {
            synchronized (HomeTabLoadManager.class) {
                if (instance == null) {
                    instance = new HomeTabLoadManager();
                }
            }
        }
        return instance;
    }

    public boolean isLoadFirstIfNeeded(int position) {
        Long expiredTime = Optional.fromNullable(EXPIRED_TIME_MAP.get(position)).or(Long.valueOf(0L));
        // A position that was never recorded maps to 0 and returns false. For a load recorded at
        // time t, this returns true once now minus t reaches the expiry.
        return expiredTime > 0 && System.currentTimeMillis() - expiredTime >= Constants.HOME_TAB_EXPIRED_TIME;
    }

    public void loadFirstInPosition(int position) {
        // Each call overwrites the previous time for that position, restarting its expiry window.
        EXPIRED_TIME_MAP.put(position, System.currentTimeMillis());
    }

    public void clearLoadFirstMap() {
        EXPIRED_TIME_MAP.clear();
    }

}
