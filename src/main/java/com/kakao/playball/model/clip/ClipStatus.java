/*
 * Lists clip states, among them encoding, available, violation and deleted, each with a code
 * string equal to its name. CLIP_STATUS_UNKNOWN and UNKNOWN are two separate constants.
 */
package com.kakao.playball.model.clip;

public enum ClipStatus {

    ENCODING("ENCODING"),
    FAILED_ENCODING("FAILED_ENCODING"),
    AVAILABLE("AVAILABLE"),
    VIOLATION("VIOLATION"),
    DELETED("DELETED"),
    DELETED_TEMPORARY("DELETED_TEMPORARY"),
    CLIP_STATUS_UNKNOWN("CLIP_STATUS_UNKNOWN"),
    UNKNOWN("UNKNOWN"),
    ;

    public String code;

    ClipStatus(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
