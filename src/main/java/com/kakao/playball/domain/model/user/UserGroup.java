package com.kakao.playball.domain.model.user;

import g.d.d.t.b;

/**
 * For each constant, the annotation string, the userGroup code and the constant name are
 * identical. A new group should keep all three matching.
 */
public enum UserGroup {
    @b("TV_PLUS") TV_PLUS("TV_PLUS"),
    @b("KREW") KREW("KREW"),
    @b("CHATTING_ADMIN") CHATTING_ADMIN("CHATTING_ADMIN"),
    @b("LIVE_ADMIN") LIVE_ADMIN("LIVE_ADMIN"),

    @b("BROADCASTER") BROADCASTER("BROADCASTER"),
    @b("SPORTS") SPORTS("SPORTS"),
    @b("WEB_DRAMA") WEB_DRAMA("WEB_DRAMA"),
    @b("LIVE_OFFICIAL") LIVE_OFFICIAL("LIVE_OFFICIAL"),

    @b("LIVE_FULLHD_6M") LIVE_FULLHD_6M("LIVE_FULLHD_6M"),
    @b("LIVE_FULLHD_8M") LIVE_FULLHD_8M("LIVE_FULLHD_8M"),
    @b("LIVE_FULLHD_10M") LIVE_FULLHD_10M("LIVE_FULLHD_10M"),

    @b("OFFICIAL") OFFICIAL("OFFICIAL"),
    @b("UNKNOWN") UNKNOWN("UNKNOWN");

    private final String userGroup;

    private UserGroup(String userGroup) {
        this.userGroup = userGroup;
    }

    public String getUserGroup() {
        return this.userGroup;
    }
}
