/*
 * Lists age levels as constants, ALL through UNKNOWN, each with a code string equal to its own
 * name.
 */
package com.kakao.playball.model;

public enum AgeType {
    ALL("ALL"),
    AGE_12("AGE_12"),
    AGE_15("AGE_15"),
    AGE_18("AGE_18"),
    AGE_19("AGE_19"),
    UNKNOWN("UNKNOWN");

    public String code;

    AgeType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
