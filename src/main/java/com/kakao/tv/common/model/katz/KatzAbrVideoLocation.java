/*
 * Adds a content type and a params string to a VideoLocation. From a list of these, KatzPlay picks
 * the first DASH entry with non-empty params as its DASH stream.
 */
package com.kakao.tv.common.model.katz;

import com.kakao.tv.player.model.enums.ContentType;
import com.kakao.tv.player.model.VideoLocation;
import com.kakao.tv.player.model.enums.VideoProfile;

import java.io.Serializable;

public final class KatzAbrVideoLocation extends VideoLocation implements Serializable {
    private final ContentType type;
    private final String params;

    public KatzAbrVideoLocation(String url, VideoProfile profile, String label, ContentType type, String params) {
        super(url, profile, label, null, 8, null);
        this.type = type;
        this.params = params;
    }

    public final String getParams() {
        return this.params;
    }

    public final ContentType getType() {
        return this.type;
    }
}
