/*
 * Lists the states a live broadcast can be in. Each constant's code is the same as its name, such
 * as ONAIR with code "ONAIR".
 */
package com.kakao.playball.domain.model.live;

public enum LiveStatus {
    ONAIR("ONAIR"), FINISHED("FINISHED"), DELETED("DELETED"), VIOLATION("VIOLATION"), UNKNOWN("UNKNOWN");

    private String code;

    private LiveStatus(String code) {
        this.code = code;
    }

    public String getCode() {
        return this.code;
    }
}
