/*
 * Names two video orientations plus UNKNOWN, each with a type string equal to its name.
 */
package com.kakao.playball.model;

public enum VideoOrientationType {
    PORTRAIT("PORTRAIT"),
    LANDSCAPE("LANDSCAPE"),
    UNKNOWN("UNKNOWN");

    public String type;

    VideoOrientationType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
