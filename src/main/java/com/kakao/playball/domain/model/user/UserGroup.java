/*
 * Lists the groups a user can belong to. Each constant's Gson serialized name and stored code both
 * equal the constant's name, so JSON strings like "KREW" map to the matching constant.
 */
package com.kakao.playball.domain.model.user;

import com.google.gson.annotations.SerializedName;

public enum UserGroup {
    @SerializedName("TV_PLUS") TV_PLUS("TV_PLUS"),
    @SerializedName("KREW") KREW("KREW"),
    @SerializedName("CHATTING_ADMIN") CHATTING_ADMIN("CHATTING_ADMIN"),
    @SerializedName("LIVE_ADMIN") LIVE_ADMIN("LIVE_ADMIN"),

    @SerializedName("BROADCASTER") BROADCASTER("BROADCASTER"),
    @SerializedName("SPORTS") SPORTS("SPORTS"),
    @SerializedName("WEB_DRAMA") WEB_DRAMA("WEB_DRAMA"),
    @SerializedName("LIVE_OFFICIAL") LIVE_OFFICIAL("LIVE_OFFICIAL"),

    @SerializedName("LIVE_FULLHD_6M") LIVE_FULLHD_6M("LIVE_FULLHD_6M"),
    @SerializedName("LIVE_FULLHD_8M") LIVE_FULLHD_8M("LIVE_FULLHD_8M"),
    @SerializedName("LIVE_FULLHD_10M") LIVE_FULLHD_10M("LIVE_FULLHD_10M"),

    @SerializedName("OFFICIAL") OFFICIAL("OFFICIAL"),
    /**
     * UNKNOWN is an ordinary constant with the serialized name "UNKNOWN". Nothing in this enum
     * maps other unlisted strings to it.
     */
    @SerializedName("UNKNOWN") UNKNOWN("UNKNOWN");

    private final String userGroup;

    private UserGroup(String userGroup) {
        this.userGroup = userGroup;
    }

    public String getUserGroup() {
        return this.userGroup;
    }
}
