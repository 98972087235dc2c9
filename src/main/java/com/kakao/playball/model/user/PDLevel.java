/*
 * Maps the level letters S, A, B and C to constants whose code and Gson name are that same letter.
 */
package com.kakao.playball.model.user;

import com.google.gson.annotations.SerializedName;
import com.kakao.playball.utils.PlayballUtils;

public enum PDLevel {
    @SerializedName("S")S("S"),
    @SerializedName("A")A("A"),
    @SerializedName("B")B("B"),
    @SerializedName("C")C("C"),
    ;

    public final String code;

    PDLevel(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Gets the display name by passing this constant to PlayballUtils.getPdUserLevel.
     */
    public String getPDLevelRatingName() {
        return PlayballUtils.getPdUserLevel(this);
    }
}
