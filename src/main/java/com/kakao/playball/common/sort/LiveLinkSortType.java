/*
 * Lists live sort orders with code strings and maps an integer position to a constant, defaulting
 * to Score.
 */
package com.kakao.playball.common.sort;

public enum LiveLinkSortType {
    Score("Score"),
    CcuCount("live.ccuCount"),
    CreateTime("CreateTime");

    public final String code;

    LiveLinkSortType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * valueOf(1) gives CcuCount; valueOf(3) or a negative value gives Score.
     */
    public static LiveLinkSortType valueOf(int ordinal) {
        if (LiveLinkSortType.values().length -1 < ordinal
                || ordinal < 0) {
            return LiveLinkSortType.Score;
        }

        return LiveLinkSortType.values()[ordinal];
    }
}
