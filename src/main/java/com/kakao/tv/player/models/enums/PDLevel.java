/*
 * Level grades S, A, B and C, parsed from their one-letter codes.
 */
package com.kakao.tv.player.models.enums;

import android.text.TextUtils;

import androidx.annotation.Nullable;

public enum  PDLevel {
    S("S"),
    A("A"),
    B("B"),
    C("C");

    public String code;

    PDLevel(String code) {
        this.code = code;
    }

    /**
     * Null, empty or unmatched input all fall back to C, and matching is case-sensitive, so "s"
     * and "Z" both give C.
     */
    public static PDLevel convert(@Nullable String code) {
        if(TextUtils.isEmpty(code)) {
            return C;
        }

        for (PDLevel value : PDLevel.values()) {
            if (value.getCode().equals(code)) {
                return value;
            }
        }
        return C;
    }

    public String getCode() {
        return code;
    }
}
