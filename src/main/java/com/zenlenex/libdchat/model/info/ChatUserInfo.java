/*
 * Describes one chat participant by uuid, nickname and an integer level drawn from the
 * USER_LEVEL_* constants, defaulting to normal.
 */
package com.zenlenex.libdchat.model.info;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 채팅 유저 정보
 */
public class ChatUserInfo {

    /**
     * Source-only marker: it is dropped at compile time and does nothing at run time to limit
     * userLevel to the constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface UserLevel {
    }

    /**
     * Levels span 0 through 5 with no gaps, but neither the constructors nor setUserLevel check
     * that a stored level falls in this range.
     */
    public static final int USER_LEVEL_NORMAL = 0;
    public static final int USER_LEVEL_PD = 1;
    public static final int USER_LEVEL_GM = 2;
    public static final int USER_LEVEL_AD = 3;
    public static final int USER_LEVEL_GUEST = 4;
    public static final int USER_LEVEL_NO_CHAT = 5;

    /**
     * 채팅 보낸이의 uuid
     */
    private String uuid = "";
    /**
     * 채팅 보낸이의 별명
     */
    private String nickName = "";

    /**
     * 유저 등급, USER_LEVEL_* 값
     */
    @UserLevel
    private int userLevel = USER_LEVEL_NORMAL;

    public ChatUserInfo(){}

    public ChatUserInfo(String uuid, String nickName, int userLevel) {
        this.userLevel = userLevel;
        this.uuid = uuid;
        this.nickName = nickName;
    }

    /**
     * Same as the three-argument constructor called with USER_LEVEL_NORMAL, that is level 0.
     */
    public ChatUserInfo(String uuid, String nickName) {
        this.userLevel = USER_LEVEL_NORMAL;
        this.uuid = uuid;
        this.nickName = nickName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
