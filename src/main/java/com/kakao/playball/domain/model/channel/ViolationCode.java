/*
 * Channel violation states that Gson maps to and from JSON strings through SerializedName. Each
 * serialized name matches both the constant name and the code that getCode returns.
 */
package com.kakao.playball.domain.model.channel;

import com.google.gson.annotations.SerializedName;

public enum ViolationCode {
    @SerializedName("NoViolation")
    NoViolation("NoViolation"),
    @SerializedName("Violation2TimesLive")
    Violation2TimesLive("Violation2TimesLive"),
    @SerializedName("Violation3Times")
    Violation3Times("Violation3Times"),
    @SerializedName("ViolationCi")
    ViolationCi("ViolationCi");
    
    private final String code;

    ViolationCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return this.code;
    }
}
