/*
 * Wraps a single VideoLocation, set once in the constructor and returned unchanged by
 * getVideoLocation.
 */
package com.kakao.tv.common.model.katz;

import com.kakao.tv.player.model.VideoLocation;

public final class KatzVideoLocation {
    private final VideoLocation videoLocation;

    public KatzVideoLocation(VideoLocation videoLocation) {
        super();
        this.videoLocation = videoLocation;
    }

    public final VideoLocation getVideoLocation() {
        return this.videoLocation;
    }
}
