/*
 * States of a clip across encoding, availability, violation and deletion, with two separate
 * unknown values. Each carries a code string equal to its constant name.
 */
package com.kakao.playball.domain.model.clip;

public enum ClipStatus {
    ENCODING("ENCODING"),
    FAILED_ENCODING("FAILED_ENCODING"),
    AVAILABLE("AVAILABLE"),
    VIOLATION("VIOLATION"),
    DELETED("DELETED"),
    DELETED_TEMPORARY("DELETED_TEMPORARY"),
    CLIP_STATUS_UNKNOWN("CLIP_STATUS_UNKNOWN"),
    UNKNOWN("UNKNOWN");
    
    private String code;

    ClipStatus(String code) {
        this.code = code;
    }

    public String getCode() {
        return this.code;
    }
}
