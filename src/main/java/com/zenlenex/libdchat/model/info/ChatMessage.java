/*
 * Holds one chat message (the sender's uuid, nickname and ChatUserInfo, plus the text) with plain
 * getters and setters and no validation.
 */
package com.zenlenex.libdchat.model.info;

/**
 * 채팅의 메세지
 */
public class ChatMessage {
    /**
     * 채팅 보낸이의 uuid
     */
    private String uuid = "";
    /**
     * 채팅 텍스트
     */
    private String message = "";
    /**
     * 채팅 보낸이의 별명
     */
    private String nickName = "";

    /**
     * 채팅 보낸이의 유저 정보
     */
    private ChatUserInfo chatUserInfo = null;

    /**
     * Leaves the string fields empty and chatUserInfo null until setters fill them.
     */
    public ChatMessage() {
    }

    /**
     * Stores the arguments as given, so null arguments replace the empty-string defaults and later
     * getters return null.
     */
    public ChatMessage(String uuid, String message, String nickName, ChatUserInfo chatUserInfo) {
        this.chatUserInfo = chatUserInfo;
        this.uuid = uuid;
        this.message = message;
        this.nickName = nickName;
    }

    public ChatUserInfo getChatUserInfo() {
        return chatUserInfo;
    }

    public String getMessage() {
        return message;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUuid() {
        return uuid;
    }

    public void setChatUserInfo(ChatUserInfo chatUserInfo) {
        this.chatUserInfo = chatUserInfo;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
