/*
 * Names the events the playback tracker reports. Each constant's code holds the same string Gson
 * uses for it, so getCode() and JSON output agree.
 */
package com.kakao.playball.model.tracking;

import com.google.gson.annotations.SerializedName;

/**
 * Tracker 이벤트 이름
 */
public enum PVTEventName {
    @SerializedName("impression")IMPRESSION("impression"),
    @SerializedName("start")START("start"),
    @SerializedName("playing")PLAYING("playing"),
    @SerializedName("watching")WATCHING("watching"),
    @SerializedName("complete")COMPLETE("complete"),
    @SerializedName("profile_change")PROFILE_CHANGE("profile_change"),
    @SerializedName("ad_request")AD_REQUEST("ad_request"),
    /**
     * UNKNOWN has no SerializedName, so Gson's default enum handling uses the constant name, which
     * is also "UNKNOWN".
     */
    UNKNOWN("UNKNOWN");

    public String code;

    PVTEventName(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
