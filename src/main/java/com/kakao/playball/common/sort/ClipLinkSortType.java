/*
 * Lists clip sort orders with code strings such as clip.playCount, and turns an integer position
 * into a constant.
 */
package com.kakao.playball.common.sort;

public enum ClipLinkSortType {
    Score("Score"),
    PlayCount("clip.playCount"),
    CreateTime("clip.createTime");

    public final String code;

    ClipLinkSortType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Positions 0 to 2 index values(); 3 or -1 yields Score.
     */
    public static ClipLinkSortType valueOf(int ordinal) {
        if (ClipLinkSortType.values().length -1 < ordinal
                || ordinal < 0) {
            return ClipLinkSortType.Score;
        }

        return ClipLinkSortType.values()[ordinal];
    }
}
