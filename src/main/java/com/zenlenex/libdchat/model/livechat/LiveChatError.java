package com.zenlenex.libdchat.model.livechat;

import com.zenlenex.libdchat.util.StringUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Carries an ERROR_TYPE_* string, the request URL kept for log lookup, an internal message and a
 * raw numeric code.
 */
public class LiveChatError {

    /**
     * Source-only marker: errorType accepts any String at runtime, so compare it against these
     * constants with equals.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ErrorType {
    }

    /**
     * Types are matched as exact strings; a new type needs a value distinct from every other
     * constant here.
     */
    public static final String ERROR_TYPE_NO_ERROR = "OK"; // 에러 없음.
    public static final String ERROR_TYPE_NO_MATCH_PASSWORD = "NotMatchPassword"; // 비밀번호 불일치
    public static final String ERROR_TYPE_NO_ENTERANCE = "NoEntrance"; // 입장 실패
    public static final String ERROR_TYPE_BAD_PARAMETER = "BadParameter"; // URL에 포함 된 내가 입력한 값들이 잘못 된 경우
    public static final String ERROR_TYPE_NEED_LOGIN = "NeedLogin"; // 로그인이 필요함.
    public static final String ERROR_TYPE_INTERNAL_ERROR = "InternalError"; // 내부 에러, 개발자에게 알림
    public static final String ERROR_TYPE_NEED_NAME_CHECK = "NeedNameCheck"; // 닉네임 설정 선행 필요.
    public static final String ERROR_TYPE_NOT_EXIST_TARGET_INFO = "NotExistTargetInfo"; // 특정 전송 요청의 대상자 정보가 없음
    public static final String ERROR_TYPE_TIME_OUT = "TimeOut"; // 응답이 없는 경우
    public static final String ERROR_TYPE_NOT_EXIST_LIVE = "NotExistLive"; // 존재하지 않는 라이브 또는 방송인 경우.
    public static final String ERROR_TYPE_NOT_EXIST_GROUP = "NotExistChatGroup"; // 정의 되지 않은 채팅 그룹명의 경우
    public static final String ERROR_TYPE_CHAT_ROOM_DISABLED = "ChatRoomDisabled"; // 채팅방이 비활성화 된 경우

    public static final String ERROR_TYPE_DISCONNECTED = "Disconnected"; // 연결이 끊긴 경우
    public static final String ERROR_TYPE_NOT_EXIST_CHAT_ROOM = "NotExistChatRoom"; // 채팅방이 없는 경우
    public static final String ERROR_JSON_FORMAT = "JsonFormat"; // Json 포멧이 잘못된 경우
    public static final String ERROR_TYPE_FAIL_CREATE_ROOM = "FailCreateRoom"; // 채팅방 생성 실패
    public static final String ERROR_TYPE_FAIL_JOIN = "JoinError"; // 채팅방 입장 실패
    public static final String ERROR_TYPE_FAIL_JOIN_LOGIN = "JoinNeedLogin"; // 채팅방로그인 하지 않은 상태에서 입장 한 경우
    public static final String ERROR_TYPE_FAIL_TOO_MANY_REQUEST_MSG = "TooManyRequestMsg"; // 메세지 요청이 너무 많음
    public static final String ERROR_TYPE_FAIL_TOO_MANY_REQUEST_REPORT = "TooManyRequestReport"; // 신고 요청이 너무 많음
    public static final String ERROR_CONNECTION = "Connection"; // 연결을 할 수 없는 경우 (no internet)
    public static final String ERROR_TYPE_NO_CHAT = "NoChat"; // 채팅불가
    public static final String ERROR_TYPE_NO_PERMISSION = "NoPermission"; // 권한이 없음
    public static final String ERROR_TYPE_NO_BE_YOURSELF = "NotBeYourself"; // 나를 kick out 하려는 경우
    public static final String ERROR_TYPE_FAIL_TOO_MANY_REQUEST = "TooManyRequest"; // 너무 빈번한 요청
    public static final String ERROR_TYPE_FAIL_PROHIBIT_LIST = "ProhibitList"; // 금지어 설정 리스트를 가져오는데 실패 함.
    public static final String ERROR_TYPE_PROHIBIT_KEYWORD = "ProhibitKeyword"; // 금지어 사용을 한 경우
    public static final String ERROR_TYPE_NEED_PASSWORD = "NeedPassword"; // 입장시 비밀번호가 필요함.
    public static final String ERROR_TYPE_NEED_UPDATE = "NeedUpdate"; // 앱이 최신 버전 아님
    public static final String ERROR_TYPE_NEED_ACCESS_TOKEN = "NeedAccessToken"; // accesstoken is null
    public static final String ERROR_TYPE_FAIL_ALREADY_REPORTED = "AlreadyReported"; // 이미 신고 한 경우
    public static final String ERROR_TYPE_FAIL_ALREADY_APPLIED = "AlreadyApplied"; // 이미 신청 한 경우
    public static final String ERROR_TYPE_NEED_AUTH19 = "NeedAuth19"; // 19세 미만 시청 불가
    public static final String ERROR_TYPE_FAIL_RUNTIME = "Runtime";
    public static final String ERROR_TYPE_FAIL_LIMIT_EXCEEDED = "LimitExceeded"; // 제한 인원 초과

    /**
     * Defaults to ERROR_TYPE_NO_ERROR, so an instance built with no arguments means success.
     */
    private
    @ErrorType
    String errorType = ERROR_TYPE_NO_ERROR;
    private String internalErrorMsg = ""; // errorType이 {@link #ERROR_TYPE_INTERNAL_ERROR}인 경우에 사용되고 개발자에게 알려야 한다.
    private String spec = ""; // request log를 확인하기 위한 Url
    /**
     * Public and set by no constructor; stays 0 unless a caller assigns it.
     */
    public int rawErrorCode = 0;

    public LiveChatError() {
    }

    public LiveChatError(@ErrorType String errorType) {
        this.errorType = errorType;
    }

    /**
     * url and internalErrorMsg replace the "" defaults only when StringUtils.isEmpty returns false
     * for them.
     */
    public LiveChatError(@ErrorType String errorType, String url, String internalErrorMsg) {
        this.errorType = errorType;

        if (!StringUtils.isEmpty(url)) {
            this.spec = url;
        }
        if (!StringUtils.isEmpty(internalErrorMsg)) {
            this.internalErrorMsg = internalErrorMsg;
        }
    }

    /**
     * Same rule for spec; internalErrorMsg stays "".
     */
    public LiveChatError(@ErrorType String errorType, String spec) {
        this.errorType = errorType;
        if (!StringUtils.isEmpty(spec)) {
            this.spec = spec;
        }
    }


    public
    @ErrorType
    String getErrorType() {
        return errorType;
    }

    public void setErrorType(
            @ErrorType String errorType) {
        this.errorType = errorType;
    }

    public String getInternalErrorMsg() {
        return internalErrorMsg;
    }

    /**
     * Unlike the constructors, this stores the value as given, whether empty or null.
     */
    public void setInternalErrorMsg(String internalErrorMsg) {
        this.internalErrorMsg = internalErrorMsg;
    }

    /**
     * Returns spec, which stays "" unless a constructor received a URL that StringUtils.isEmpty
     * did not flag.
     */
    public String getUrl() {
        return spec;
    }
}
