/*
 * Lists live broadcast states, on air, finished, deleted, violation and unknown, each with a code
 * string equal to its name.
 */
package com.kakao.playball.model.live;

public enum LiveStatus {
    ONAIR("ONAIR"),
    FINISHED("FINISHED"),
    DELETED("DELETED"),
    VIOLATION("VIOLATION"),
    UNKNOWN("UNKNOWN"),
    ;

    public String code;

    LiveStatus(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
