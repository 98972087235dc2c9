/*
 * Orientation values for a video, each carrying a string equal to its constant name, read back
 * through getType.
 */
package com.kakao.playball.domain.model;

public enum VideoOrientationType {
    PORTRAIT("PORTRAIT"),
    LANDSCAPE("LANDSCAPE"),
    UNKNOWN("UNKNOWN");
    
    private String type;

    VideoOrientationType(String type) {
        this.type = type;
    }

    public String getType() {
        return this.type;
    }
}
