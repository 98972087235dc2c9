/*
 * Age ratings parsed from a string code, with AGE_TYPE_UNKNOWN as the fallback.
 */
package com.kakao.tv.player.models.enums;

import android.text.TextUtils;

import androidx.annotation.Nullable;

public enum AgeType {
    ALL("ALL"),
    AGE_12("AGE_12"),
    AGE_15("AGE_15"),
    AGE_18("AGE_18"),
    AGE_19("AGE_19"),
    AGE_TYPE_UNKNOWN("AGE_TYPE_UNKNOWN");

    public String code;

    AgeType(String code) {
        this.code = code;
    }

    /**
     * Null or empty input returns AGE_TYPE_UNKNOWN. Otherwise the first constant whose code equals
     * the input exactly is returned. Matching is case-sensitive, so "age_15" also maps to
     * AGE_TYPE_UNKNOWN.
     */
    public static AgeType convert(@Nullable String code) {
        if (TextUtils.isEmpty(code)) {
            return AGE_TYPE_UNKNOWN;
        }

        for (AgeType value : AgeType.values()) {
            if (value.getCode().equals(code)) {
                return value;
            }
        }

        return AGE_TYPE_UNKNOWN;
    }

    public String getCode() {
        return code;
    }
}
