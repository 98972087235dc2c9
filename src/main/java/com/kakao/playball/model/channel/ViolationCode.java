/*
 * Lists channel violation codes. Gson reads and writes each one by its @SerializedName, which
 * matches both the constant's name and the final code string that getCode returns.
 */
package com.kakao.playball.model.channel;

import com.google.gson.annotations.SerializedName;

public enum ViolationCode {

    @SerializedName("NoViolation")
    NoViolation("NoViolation"),

    @SerializedName("Violation2TimesLive")
    Violation2TimesLive("Violation2TimesLive"),

    @SerializedName("Violation3Times")
    Violation3Times("Violation3Times"),

    @SerializedName("ViolationCi")
    ViolationCi("ViolationCi"),
    ;

    public final String code;

    ViolationCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
