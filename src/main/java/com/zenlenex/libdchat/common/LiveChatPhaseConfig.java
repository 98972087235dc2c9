/*
 * Builds the chat service endpoint URLs once, when the class loads, by picking a host for the
 * deploy phase and appending fixed API paths to it.
 */
package com.zenlenex.libdchat.common;

public class LiveChatPhaseConfig {
    public static final String ProhibitKeywordList = "http://t1.cdn.example/potplayer/chat/prohibit_words.json"; // 금지어 리스트

    /**
     * Must stay declared above DOMAIN, because static fields initialize in textual order;
     * otherwise initDomain would switch on null and throw NullPointerException.
     */
    private static final DeployPhase DEPLOY_PHASE = DeployPhase.current();

    public static final String DOMAIN = initDomain();

    public static final String ChatRoomCreate = DOMAIN + "/chat/service/api/create";// 채팅서버 roomID 생성
    public static final String ChatRoomInfo = DOMAIN + "/chat/service/api/room";// 채팅 입장
    public static final String ChatGuestRoomInfo = DOMAIN + "/chat/service/api/guestroom";
    public static final String InputChat = DOMAIN + "/chat/service/api/msg";// 채팅 입력
    public static final String InputChatAdmin = DOMAIN + "/chat/service/api/amsg";// 운영진 채팅 입력
    public static final String ReportChat = DOMAIN + "/chat/service/api/report";// 비방/금지어 리포트

    /**
     * Because DeployPhase.current() is fixed, only the Real branch is taken; default is reachable
     * only if a new enum constant lacks a case.
     */
    public static String initDomain() {
        switch (DEPLOY_PHASE) {
            case Dev:
                return "https://beta-play.devel.example ";
            case Sandbox:
                return "https://sandbox-play.devel.example";
            case Real:
                return "https://play.example";
            case Alpha:
                return "https://alpha-play.devel.example";
            default:
                throw new IllegalStateException("api Deploy phase init first!!!");
        }
    }

}
