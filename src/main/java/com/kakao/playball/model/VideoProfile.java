/*
 * Lists video profile levels, from LOW to ORIGINAL plus AUTO and UNKNOWN. When Gson reads or
 * writes JSON, each @SerializedName maps the JSON string to the constant of the same name, and
 * each constant also exposes that same string through getCode.
 */
package com.kakao.playball.model;

import com.google.gson.annotations.SerializedName;

public enum VideoProfile {
    @SerializedName("LOW")
    LOW("LOW"),
    @SerializedName("BASE")
    BASE("BASE"),
    @SerializedName("MAIN")
    MAIN("MAIN"),
    @SerializedName("HIGH")
    HIGH("HIGH"),
    @SerializedName("HIGH4")
    HIGH4("HIGH4"),
    @SerializedName("ULTRA")
    ULTRA("ULTRA"),
    @SerializedName("ORIGINAL")
    ORIGINAL("ORIGINAL"),
    @SerializedName("AUTO")
    AUTO("AUTO"),
    @SerializedName("UNKNOWN")
    UNKNOWN("UNKNOWN"),
    ;

    public String code;

    VideoProfile(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
