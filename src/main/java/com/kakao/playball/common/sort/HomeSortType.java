/*
 * Lists the two home sort orders with their code strings and maps an integer position to one of
 * them.
 */
package com.kakao.playball.common.sort;

public enum HomeSortType {
    CcuCount("live.ccuCount"),
    CreateTime("CreateTime");

    public final String code;

    HomeSortType(String code) {
        this.code = code;
    }

    public String getCode() { return code; }

    /**
     * Anything but 0 or 1 returns CcuCount.
     */
    public static HomeSortType valueOf(int ordinal) {
        if (HomeSortType.values().length -1 < ordinal
                || ordinal < 0) {
            return HomeSortType.CcuCount;
        }

        return HomeSortType.values()[ordinal];
    }
}
