package com.zenlenex.libdchat.model.livechat.nativechat;

/**
 * Event codes are ints from 9000 to 9300 and are not declared in numeric order; each value must
 * stay unique, since a switch with duplicate case labels does not compile.
 */
public class NativeChatConst {

    public static final String INFO_KEY_TITLE = "TITLE";
    public static final String INFO_KEY_NICKNAME = "NICKNAME";
    /**
     * onmsg
     */
    public static final int DCHAT_MSG = 9000;
    /**
     * onJoinError // 채널 입장 거부될 때,
     */
    public static final int DCHAT_MSG_KICKED = 9011;
    /**
     * 채널 퇴장될 때 (내가 나갈 때가 아닌, 운영자가  OnKick 같은 명령으로서 )
     */
    public static final int DCHAT_MSG_ONKICK_EX = 9012;
    /**
     * onreqset // 퍼미션 셋 될 때
     */
    public static final int DCHAT_MSG_ONPERM_EX = 9013;
    /**
     * onmsg // 악플 신고 될 때
     */
    public static final int DCHAT_MSG_ONREPORT_EX = 9014;
    /**
     * onNotInitNotify
     */
    public static final int DCHAT_MSG_ONNOTINITNOTIFY_DUP_ID = 9204;
    /**
     * onMsg protocol : NOTICE. {@link #DCHAT_MSG_ONPROTOCOLERROR}
     */
    public static final int DCHAT_MSG_ONDIALOG = 9030;
    /**
     * Sub-type strings all start with "_POT_"; match them through the constants, because some
     * values do not mirror the constant name.
     */
    public static final String DCHAT_MSG_EX_TYPE_PERM = "_POT_PERM";
    public static final String DCHAT_MSG_EX_TYPE_PART = "_POT_PART";
    public static final String DCHAT_MSG_EX_TYPE_CHAT_MANAGE = "_POT_CHAT_MANAGE";
    public static final String DCHAT_MSG_EX_TYPE_KICK = "_POT_KICK";
    public static final String DCHAT_MSG_EX_TYPE_AMSG = "_POT_AMSG";
    public static final String DCHAT_MSG_EX_TYPE_NOCHAT = "_POT_NOCHAT";
    /**
     * The value puts CANCEL before NOCHAT, the reverse of the constant name.
     */
    public static final String DCHAT_MSG_EX_TYPE_NOCHAT_CANCEL = "_POT_CANCEL_NOCHAT";
    public static final String DCHAT_MSG_EX_TYPE_REPORT = "_POT_REPORT";
    public static final String MSG_CODE_NO_CHAT_ROOM = "NOCHATROOM";
    /**
     * 스태프 채팅이 입력될 때
     */
    public static final int DCHAT_MSG_ONAMSG = 9019;
    /**
     * 일반 채팅이 입력될 때, // 관리자화면에서는 onAmsg 가 오더라도 발신자의 화면에서는 해당 이벤트로 받아야 한다.
     */
    public static final int DCHAT_MSG_ONMSG = 9004;
    /**
     * 채널 입장처리완료될 때
     */
    public static final int DCHAT_MSG_ONJOIN = 9003;
    /**
     * 채널 퇴장될 때 (내가 나갈 때)
     */
    public static final int DCHAT_MSG_ONPART = 9002;
    /**
     * 채널 퇴장될 때 (강퇴될 때)
     */
    public static final int DCHAT_MSG_ONKICK = 9001;
    /**
     * onNChannel
     */
    public static final int DCHAT_MSG_ONNMSG = 9006;
    /**
     * onDelnMsg
     */
    public static final int DCHAT_MSG_ONDELNMSG = 9007;
    /**
     * server message
     */
    public static final int DCHAT_MSG_ONSYSMSG = 9009;
    /**
     * 신고 응답.
     */
    public static final int DCHAT_MSG_ONREPORT = 9010;
    /**
     * 채널 한명이 Set 할 때.
     */
    public static final int DCHAT_MSG_ONSET = 9005;

    /**
     * onreqget
     */
    public static final int DCHAT_MSG_ONREQGET = 9102;

    /**
     * 채널에 한명이 들어올 때,
     */
    public static final int DCHAT_MSG_ONSET_EX = 9015;
    /**
     * 스태프 채팅 거부 될 때
     */
    public static final int DCHAT_MSG_NOCHAT = 9016;
    /**
     * 스태프 채팅 거부 풀릴 때
     */
    public static final int DCHAT_MSG_NOCHAT_CANCEL = 9018;
    /**
     * 채팅 응원하기
     */
    public static final int DCHAT_MSG_ONREACTION = 9023;
    /**
     * onmsg // 채팅 리워드
     */
    public static final int DCHAT_MSG_ONREWARD = 9021;
    /**
     * 채팅 서버 쪽에 연결된 상태가 아닐 때.
     */
    public static final int DCHAT_MSG_SOCK_ERR = 9300;

    /**
     * 잘못 된 유저 요청
     */
    public static final int DCHAT_MSG_ONNOCHANNEL = 9202;
    /**
     * Together with DCHAT_MSG_ONREQGET (9102) these fill 9100 to 9105 without a gap.
     */
    public static final int DCHAT_MSG_ONREQUSER = 9100;
    public static final int DCHAT_MSG_ONREQWHO = 9101;
    public static final int DCHAT_MSG_ONREQSET = 9103;
    public static final int DCHAT_MSG_ONREQREACTION = 9104;
    public static final int DCHAT_MSG_ONMESSAGE = 9105;
    /**
     * onProtocolError // 서버에서 사용하지 못하는 프로토콜 명령으로 보내거나 플레이어에서 잘못된 프로토콜을 주는 경우
     * {@link #DCHAT_MSG_ONDIALOG}
     */
    public static final int DCHAT_MSG_ONPROTOCOLERROR = 9203;
    /**
     * With 9200 and 9202 to 9205 this fills the 92xx block, whose documented entries are join
     * errors, rejections and protocol errors.
     */
    public static final int DCHAT_MSG_ONREQUSERKICKED = 9201;
    /**
     * 최대 제한 수 넘음.
     */
    public static final int DCHAT_MSG_ONREQUSEROVERCOUNT = 9205;
    /**
     * Recipient scope strings, compared as exact upper-case text.
     */
    public static final String DCHAT_MSG_TO_ALL = "ALL";
    public static final String DCHAT_MSG_TO_ALONE = "ALONE";
    public static final int DCHAT_MSG_ONPERM = 9008;
    /**
     * JoinError의 경우
     */
    public static final int DCHAT_MSG_ERR_INTERNAL = 9200;

    public static final int DCHAT_MSG_CHAT_MANAGE = 9017;

}
