/*
 * Video kinds clip, live and full, each paired with a fixed string identical to its constant name.
 */
package com.kakao.playball.domain.model;

public enum VideoType {
    CLIP("CLIP"),
    LIVE("LIVE"),
    FULL("FULL");
    
    private final String type;

    VideoType(String type) {
        this.type = type;
    }

    public final String getType() {
        return this.type;
    }
}
