/*
 * Lists the tracker event types. Each constant's code repeats the string Gson reads and writes,
 * and UNKNOWN relies on its constant name instead of an annotation.
 */
package com.kakao.playball.model.tracking;

import com.google.gson.annotations.SerializedName;

/**
 * Tracker 이벤트 타입
 */
public enum PVTEventType {
    @SerializedName("interval")INTERVAL("interval"),
    @SerializedName("running_time")RUNNING_TIME("running_time"),
    @SerializedName("offset")OFFSET("offset"),
    UNKNOWN("UNKNOWN");

    public String code;

    PVTEventType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
