/*
 * Lists two sort orders whose codes match HomeSortType's and maps an integer position to one of
 * them.
 */
package com.kakao.playball.common.sort;

public enum TvingSortType {
    CcuCount("live.ccuCount"),
    CreateTime("CreateTime");

    public final String code;

    TvingSortType(String code) {
        this.code = code;
    }

    public String getCode() { return code; }

    /**
     * Positions other than 0 and 1 fall back to CcuCount.
     */
    public static TvingSortType valueOf(int ordinal) {
        if (TvingSortType.values().length -1 < ordinal
                || ordinal < 0) {
            return TvingSortType.CcuCount;
        }

        return TvingSortType.values()[ordinal];
    }
}
