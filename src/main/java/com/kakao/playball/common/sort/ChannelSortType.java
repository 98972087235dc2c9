/*
 * Lists channel sort orders with their code strings and maps an integer position to a constant,
 * falling back to Score.
 */
package com.kakao.playball.common.sort;

public enum ChannelSortType {
    Score("Score"),
    SubscriberCount("SubscriberCount"),
    FriendCount("FriendCount"),
    CreatedTime("CreatedTime"),
    VisitCount("VisitCount");

    public final String code;

    ChannelSortType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * With five constants, valueOf(4) gives VisitCount, while valueOf(5) or valueOf(-1) gives
     * Score.
     */
    public static ChannelSortType valueOf(int ordinal) {
        if (ChannelSortType.values().length -1 < ordinal
                || ordinal < 0) {
            return ChannelSortType.Score;
        }

        return ChannelSortType.values()[ordinal];
    }
}
