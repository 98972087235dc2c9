/*
 * Holds fixed string labels as public static final fields, grouped by prefix: SCREEN_NAME_ for
 * screen titles, EVENT_NAME_ for event names, EVENT_ATTR_ for attribute keys and EVENT_VALUE_ for
 * attribute values. There are no methods and no mutable state, so the exact text of each value is
 * the whole contract. Every field is a compile-time constant, so the compiler copies its text into
 * each class that reads it, and an edited value takes effect only in classes recompiled
 * afterwards. Several fields, within one group or across groups, hold identical text, so code that
 * compares received strings cannot tell those fields apart.
 */
package com.kakao.playball.common;

/**
 * Declares no constructor, methods or instance fields; every member is a static String set from a
 * literal.
 */
public class KinsightConstants {
    /**
     * Bare home title; the home tab titles below are this text, an underscore and a tab label, for
     * example "홈" + "_" + "게임" gives SCREEN_NAME_HOME_TAB_GAME, and each tab label matches one of
     * the EVENT_VALUE_FROM_*_TAB values further down.
     */
    public static final String SCREEN_NAME_HOME = "홈";
    /**
     * Its name puts TAB before HOME, unlike its neighbours, yet its value follows the same "홈_"
     * plus tab label pattern, with "TV" equal to EVENT_VALUE_FROM_TV_TAB.
     */
    public static final String SCREEN_NAME_TAB_HOME_TV = "홈_TV";
    public static final String SCREEN_NAME_HOME_TAB_TVINGTV = "홈_티빙TV";
    /**
     * The tab label repeats the screen label, giving "홈_홈"; that is still distinct from plain
     * SCREEN_NAME_HOME, so the two remain distinguishable as strings.
     */
    public static final String SCREEN_NAME_HOME_TAB_HOME = "홈_홈";
    public static final String SCREEN_NAME_HOME_TAB_GAME = "홈_게임";
    public static final String SCREEN_NAME_HOME_TAB_ENTER_LIFE = "홈_엔터";
    public static final String SCREEN_NAME_HOME_TAB_ALL = "홈_전체";

    public static final String SCREEN_NAME_HOME_THEME = "테마별추천";
    public static final String SCREEN_NAME_RANK = "랭크";
    public static final String SCREEN_NAME_CHANNEL_HOME = "채널홈";
    public static final String SCREEN_NAME_MY = "마이";
    public static final String SCREEN_NAME_SETTING = "설정";
    public static final String SCREEN_NAME_SETTING_PUSH = "설정 - 알림 설정";
    /**
     * Shares the text "플레이어" with SCREEN_NAME_RANK_PLAYER, so a string comparison cannot tell
     * which of the two fields produced it.
     */
    public static final String SCREEN_NAME_PLAYER = "플레이어";
    /**
     * Mixes Korean and English words in one value; the spaces and the lowercase "payment" are part
     * of the exact text.
     */
    public static final String SCREEN_NAME_WEBVIEW_COOKIE_CHAGE = "쿠키충전 payment 웹뷰";
    public static final String SCREEN_NAME_WEBVIEW = "웹뷰";
    public static final String SCREEN_NAME_SHARE = "공유하기";
    public static final String SCREEN_NAME_RANK_SUPPORT = "서포터";
    public static final String SCREEN_NAME_RANK_PLAYER = "플레이어";
    public static final String SCREEN_NAME_AUTHENTICATION = "가입하기";
    public static final String SCREEN_NAME_LOGIN = "로그인";
    public static final String SCREEN_NAME_EDIT_ALARAM = "즐겨찾기 편집";
    public static final String SCREEN_NAME_INTRO_GUIDE = "처음 시작 이용자 가이드";
    public static final String SCREEN_NAME_PROFILE_FORM_EDIT = "프로필 편집";
    public static final String SCREEN_NAME_MY_PLUS_FRIEND = "내 플러스 친구";
    public static final String SCREEN_NAME_TERMS = "약관동의";
    /**
     * Unlike every other screen name here, this value contains no Korean and is all lowercase;
     * String.equals is case-sensitive, so "Undefined" would not match it.
     */
    public static final String UNDEFINED_SCREEN_NAME = "undefined";
    /**
     * The same text "검색" is also held by EVENT_NAME_SEARCH and EVENT_VALUE_SEARCH; the search
     * sub-screens below are this text, an underscore and a suffix such as "LIVE" or "전체".
     */
    public static final String SCREEN_NAME_SEARCH = "검색";
    public static final String SCREEN_NAME_SEARCH_CHANNEL = "검색_채널";
    public static final String SCREEN_NAME_SEARCH_CLIP = "검색_동영상";
    public static final String SCREEN_NAME_SEARCH_LIVE = "검색_LIVE";
    public static final String SCREEN_NAME_SEARCH_TOTAL = "검색_전체";
    public static final String SCREEN_NAME_CAST_ALARM = "방송알림 채널";

    /**
     * Event names are mostly Korean, but entries such as "tvingTV", "GNB", "Fan" and "FanNow" are
     * English, and their exact casing is part of the value.
     */
    public static final String EVENT_NAME_ADD_PLUS_FRIEND = "플친추가";
    public static final String EVENT_NAME_TVINGTV = "tvingTV";
    public static final String EVENT_NAME_DEFAULT_LIVE_QUALITY_SET = "기본 화질 설정";
    public static final String EVENT_NAME_VOD_PLAYER_OPTION_BUTTON = "VOD 플레이어 옵션버튼 실행";
    public static final String EVENT_NAME_LIVE_PLAYER_OPTION_BUTTON = "LIVE 플레이어 옵션버튼 실행";
    public static final String EVENT_NAME_HOME_BANNER = "홈_배너";
    public static final String EVENT_NAME_GNB = "GNB";
    public static final String EVENT_NAME_LOGOUT = "로그아웃";
    public static final String EVENT_NAME_CHAT_ERROR = "채팅 에러";
    public static final String EVENT_NAME_FAN = "Fan";
    public static final String EVENT_NAME_FAN_NOW = "FanNow";
    public static final String EVENT_NAME_START_POPUP_PLAYER = "팝업 플레이어 시작";
    public static final String EVENT_NAME_PLAYER_QUALITY_CHANGE_BY_FRAME_DROP = "플레이어 자동 화질 변경(프레임 누락)";
    public static final String EVENT_NAME_LIVE_REPORT = "방송신고";
    public static final String EVENT_NAME_VOD_REPORT = "영상신고";
    public static final String EVENT_NAME_LIVE_BROADCAST = "방송하기";
    public static final String EVENT_NAME_PLAYER_RATIO_MODIFY = "플레이어 비율 변경";
    public static final String EVENT_NAME_SCREEN_LOCK = "화면 잠금";
    public static final String EVENT_NAME_NOTIFICATION_CENTER = "알림센터";
    public static final String EVENT_NAME_COOKIE_BOX = "쿠키함";
    public static final String EVENT_NAME_COOKIE_TICKER_CONFIRM = "후원티커 확인";
    public static final String EVENT_NAME_COOKIE_SEND = "후원하기";
    public static final String EVENT_NAME_COOKIE_CHARGE = "쿠키 충전";
    public static final String EVENT_NAME_CHATTING = "채팅";
    public static final String EVENT_NAME_RELATE_CLIP_AUTO_PLAY = "추천동영상 자동재생";
    public static final String EVENT_NAME_LIVE_VIEW = "LIVE뷰";
    public static final String EVENT_NAME_LIVE_SHARE = "방송 공유";
    public static final String EVENT_NAME_VOD_SHARE = "VOD 공유";
    public static final String EVENT_NAME_PLAYER_ERROR = "플레이어 에러";
    /**
     * Pairs with EVENT_NAME_PROFILE_CHANGE_VOD; the two differ only in the leading "LIVE" or
     * "VOD", the same texts as EVENT_VALUE_PLAYER_TYPE_LIVE and EVENT_VALUE_PLAYER_TYPE_VOD.
     */
    public static final String EVENT_NAME_PROFILE_CHANGE_LIVE = "LIVE 플레이어 화질 변경";
    public static final String EVENT_NAME_PROFILE_CHANGE_VOD = "VOD 플레이어 화질 변경";
    public static final String EVENT_NAME_MOBILE_DATA_ENABLE = "플레이어 동영상 재생 설정";
    public static final String EVENT_NAME_NOTICE = "공지사항";
    public static final String EVENT_NAME_UPDATE = "업데이트 실행";
    public static final String EVENT_NAME_RECOMMEND = "추천하기";
    /**
     * Add, delete and modify of a subscription are three separate event names that share the
     * "즐겨찾기" prefix and differ in the last word.
     */
    public static final String EVENT_NAME_ADD_CHANNEL_SUBSCRIBE = "즐겨찾기 추가";
    public static final String EVENT_NAME_DELETE_CHANNEL_SUBSCRIBE = "즐겨찾기 해제";
    public static final String EVENT_NAME_MODIFY_CHANNEL_SUBSCRIBE = "즐겨찾기 변경";
    public static final String EVENT_NAME_DOUBLE_TAB_SEEKING_VOD = "VOD 더블탭 시킹";
    public static final String EVENT_NAME_DOUBLE_TAB_SEEKING_LIVE = "LIVE 더블탭 시킹";
    public static final String EVENT_NAME_AUTO_CLOSE_RESERVATION = "종료 예약 설정";
    public static final String EVENT_NAME_SHOW_ONLY_MY_RECOMMEND = "내 추천만 보기";
    public static final String EVENT_NAME_ALARM_SET = "알림설정";
    public static final String EVENT_NAME_LIVE_RADIO_MODE = "LIVE 라디오모드";
    public static final String EVENT_NAME_SEARCH = "검색";
    /**
     * The three entry events end in "진입" with different prefixes; the matching position keys are
     * EVENT_ATTR_ENTER_LIVE_POSITION and EVENT_ATTR_ENTER_CLIP_POSITION.
     */
    public static final String EVENT_NAME_ENTER_LIVE = "방송 진입";
    public static final String EVENT_NAME_ENTER_CLIP = "VOD 진입";
    public static final String EVENT_NAME_ENTER_CHANNEL_HOME = "채널홈 진입";

    /**
     * "탭" here, "탭종류" in EVENT_ATTR_TAB_TYPE and "탭 이동" in EVENT_ATTR_MOVE_TAB are three different
     * keys despite similar names.
     */
    public static final String EVENT_ATTR_TAB = "탭";
    public static final String EVENT_ATTR_LIVE_TITLE = "방송명";
    /**
     * Holds "채널명", the same text as EVENT_ATTR_LIVE_BROADCAST_CHANNEL, so both fields produce one
     * identical key.
     */
    public static final String EVENT_ATTR_CHANNEL_NAME = "채널명";
    public static final String EVENT_ATTR_LIVE_BROADCAST_CHANNEL_ID = "채널id";
    public static final String EVENT_ATTR_LIVE_BROADCAST_STATUS = "방송상태";
    /**
     * Duplicates EVENT_ATTR_CHANNEL_NAME's text; changing only one of the two would make them
     * separate keys.
     */
    public static final String EVENT_ATTR_LIVE_BROADCAST_CHANNEL = "채널명";
    public static final String EVENT_ATTR_MORE = "더보기";
    public static final String EVENT_ATTR_PROFILE_CHANGE = "화질 선택 변경";
    public static final String EVENT_ATTR_PLAYER_MODE = "플레이어 모드";
    public static final String EVENT_ATTR_RATIO_MODIFY = "비율변경";
    public static final String EVENT_ATTR_SHARE_TYPE = "SNS 채널";
    public static final String EVENT_ATTR_SHARE_TITLE = "공유 영상 제목";
    public static final String EVENT_ATTR_SHARE_CHANNEL = "공유 채널";
    public static final String EVENT_ATTR_NOTIFICATION_TYPE = "타입";
    public static final String EVENT_ATTR_RADIO_MODE = "라디오모드";
    public static final String EVENT_ATTR_CHATTING = "채팅";
    public static final String EVENT_ATTR_LIVE_VIEW_MODE = "LIVE뷰 모드";
    public static final String EVENT_ATTR_MOVE_TAB = "탭 이동";
    public static final String EVENT_ATTR_SEND_COOKIE_COUNT = "쿠키 보내기 개수";
    public static final String EVENT_ATTR_SEND_COOKIE_TYPE = "쿠키 보내기 방법";
    public static final String EVENT_ATTR_TAB_TYPE = "탭종류";
    public static final String EVENT_ATTR_BUTTON_TYPE = "버튼종류";
    public static final String EVENT_ATTR_PLAY_STATE = "재생 상태";
    public static final String EVENT_ATTR_CHANNEL_USER_RATING = "채널 유저 등급";
    /**
     * Both this field and EVENT_ATTR_ENTER_COOKIE_BOX_POSITION hold "진입 위치", while
     * EVENT_ATTR_ENTER_LIVE_POSITION uses the longer "방송 진입 위치", so live entry has its own key and
     * clip and cookie box entry share one.
     */
    public static final String EVENT_ATTR_ENTER_CLIP_POSITION = "진입 위치";
    public static final String EVENT_ATTR_ENTER_COOKIE_BOX_POSITION = "진입 위치";
    public static final String EVENT_ATTR_ENTER_LIVE_POSITION = "방송 진입 위치";
    public static final String EVENT_ATTR_VOD_TITLE = "영상제목";
    public static final String EVENT_ATTR_BANNER_OUTLINK = "외부";
    public static final String EVENT_ATTR_AUTO_PLAY_SETTING = "자동재생 설정값";
    public static final String EVENT_ATTR_AUTO_CLOSE_COMPLETE = "종료 확인";
    public static final String EVENT_ATTR_AUTO_CLOSE_RESERVATION_CANCEL = "예약 취소";
    /**
     * One sort key serves every search kind; the sort values for live, clip and channel search are
     * listed further down.
     */
    public static final String EVENT_ATTR_SEARCH_SORT_TYPE = "정렬옵션";
    public static final String EVENT_ATTR_SEARCH_HISTORY_DELETE = "최근 검색어 삭제";
    public static final String EVENT_ATTR_SEARCH_HISTORY_DELETE_ALL = "최근 검색어 전체 삭제";
    public static final String EVENT_ATTR_SEARCH_HISTORY_ON_OFF = "최근 검색어 끄기/켜기";
    public static final String EVENT_ATTR_AUTO_CLOSE_RESERVATION_TIME_SETTING = "시간 설정";
    public static final String EVENT_ATTR_PLUS_COOKIE = "플러스쿠키";
    public static final String EVENT_ATTR_SECOND = "초";
    /**
     * "최근 검색어" is the common start of the delete, delete-all and on/off keys above, but each of
     * those is a separate full string, not this value plus a suffix.
     */
    public static final String EVENT_ATTR_SEARCH_HISTORY = "최근 검색어";

    public static final String EVENT_VALUE_CHAT_API = "채팅 에러 API";
    public static final String EVENT_VALUE_CHAT_ERROR_DETAIL = "채팅 에러 상세";
    public static final String EVENT_VALUE_CHAT_ERROR_CODE = "채팅 에러 코드";
    /**
     * Chat errors and player errors each have their own code label, so the two kinds of error code
     * stay distinct strings.
     */
    public static final String EVENT_VALUE_PLAYER_ERROR_CODE = "플레이어 에러 코드";
    public static final String EVENT_VALUE_PLAYER_ERROR_MSG = "플레이어 에러 메세지";
    /**
     * Joining this value with " 플레이어 화질 변경" reproduces EVENT_NAME_PROFILE_CHANGE_LIVE exactly, and
     * the VOD constant does the same for EVENT_NAME_PROFILE_CHANGE_VOD.
     */
    public static final String EVENT_VALUE_PLAYER_TYPE_LIVE = "LIVE";
    public static final String EVENT_VALUE_PLAYER_TYPE_VOD = "VOD";
    /**
     * Lowercase English words, unlike the Korean values around them; "Play" or "PAUSE" would not
     * equal them under String.equals.
     */
    public static final String EVENT_VALUE_PLAY_STATE_PLAY = "play";
    public static final String EVENT_VALUE_PLAY_STATE_PAUSE = "pause";
    public static final String EVENT_VALUE_BANNER_LOCATION = "연결 위치";
    public static final String EVENT_VALUE_MOBILE_DATA = "재생 설정";
    public static final String EVENT_VALUE_AD_RECEIVE = "광고성 정보알림 받기";
    public static final String EVENT_VALUE_LIVE_ALARM_RECEIVE = "라이브방송 시작알림 받기";
    public static final String EVENT_VALUE_LIVE_QUALITY_SET = "LIVE 설정 화질";
    public static final String EVENT_VALUE_VOD_QUALITY_SET = "VOD 설정 화질";
    public static final String EVENT_VALUE_PLAYER_RATIO_FIT = "늘린 비율";
    public static final String EVENT_VALUE_PLAYER_RATIO_CENTER_CROP = "꽉찬 비율";
    public static final String EVENT_VALUE_PLAYER_RATIO_ORIGINAL = "원본 비율";
    /**
     * Portrait, landscape and mini mode are three distinct values, each ending in "모드".
     */
    public static final String EVENT_VALUE_PORTRAIT = "세로모드";
    public static final String EVENT_VALUE_LANDSCAPE = "가로모드";
    public static final String EVENT_VALUE_MINI_MODE = "미니모드";
    public static final String EVENT_VALUE_SUCCESS_RECEIVE_PLUS_COOKIE = "받기완료";
    public static final String EVENT_VALUE_PLAYER_QUALITY_CHANGE_INFO = "정보";
    /**
     * Share type values are lowercase English, and "link copy" contains a space, which is part of
     * the value.
     */
    public static final String EVENT_VALUE_SHARE_TYPE_KAKAO_TALK = "kakaotalk";
    public static final String EVENT_VALUE_SHARE_TYPE_KAKAO_STORY = "kakaostory";
    public static final String EVENT_VALUE_SHARE_TYPE_LINK_COPY = "link copy";
    public static final String EVENT_VALUE_SHARE_TYPE_FACEBOOK = "facebook";
    public static final String EVENT_VALUE_SHARE_TYPE_TWITTER = "twitter";
    /**
     * The three cookie history tabs share the prefix "쿠키 내역_", and the two plus cookie tabs start
     * with "플러스쿠키_", the text of EVENT_ATTR_PLUS_COOKIE followed by an underscore.
     */
    public static final String EVENT_VALUE_COOKIE_HISTORY_CHARGED_TAB = "쿠키 내역_충전 내역";
    public static final String EVENT_VALUE_COOKIE_HISTORY_RECEIVED_TAB = "쿠키 내역_받은 내역";
    public static final String EVENT_VALUE_COOKIE_HISTORY_USED_TAB = "쿠키 내역_사용 내역";
    public static final String EVENT_VALUE_PLUS_COOKIE_OWN_TAB = "플러스쿠키_보유 쿠키";
    public static final String EVENT_VALUE_PLUS_COOKIE_RECEIVE_TAB = "플러스쿠키_쿠키 받기";
    /**
     * Channel home entry values from the MY area start with "MY_"; the banner value "홈_배너" is the
     * same text as EVENT_NAME_HOME_BANNER.
     */
    public static final String EVENT_VALUE_ENTER_CHANNEL_HOME_MY_PROFILE = "MY_프로필";
    public static final String EVENT_VALUE_ENTER_CHANNEL_HOME_MY_SUBSCRIBE = "MY_구독채널";
    public static final String EVENT_VALUE_ENTER_CHANNEL_HOME_FAVORITE = "홈_구독채널";
    public static final String EVENT_VALUE_ENTER_CHANNEL_HOME_BANNER = "홈_배너";
    public static final String EVENT_VALUE_ENTER_CHANNEL_HOME_LIVE_PLAYER = "라이브 플레이어";
    /**
     * Holds "MY_쿠키함", the same text as EVENT_VALUE_FROM_COOKIE_BOX.
     */
    public static final String EVENT_VALUE_ENTER_COOKIE_BOX_FROM_MY = "MY_쿠키함";
    public static final String EVENT_VALUE_ENTER_COOKIE_BOX_FROM_NOTIFICATION = "푸시알림";
    public static final String EVENT_VALUE_ENTER_CHANNEL_HOME_CLIP_PLAYER = "VOD 플레이어";
    /**
     * Although grouped with the values, it holds "채널홈 진입 위치", which ends with the same "진입 위치"
     * text used by two attribute keys.
     */
    public static final String EVENT_VALUE_ENTER_CHANEL_POSITION = "채널홈 진입 위치";
    public static final String EVENT_VALUE_SEARCH = "검색";
    public static final String EVENT_VALUE_LIVE_BROADCAST_START = "방송시작";
    public static final String EVENT_VALUE_LIVE_BROADCAST_STOP = "방송종료";
    public static final String EVENT_VALUE_LIVE_BROADCAST_NOTIFY = "방송알림";
    public static final String EVENT_VALUE_LIVE_RADIO_NOTIFY = "알림센터_라디오모드";
    public static final String EVENT_VALUE_LIVE_VIEW_CHATTING = "채팅뷰";
    public static final String EVENT_VALUE_LIVE_VIEW_CONTENTS = "컨텐츠뷰";
    /**
     * "정확도순" is shared by all three score sort values, but the time sort text differs by kind:
     * "방송시작순" for live, "최신" for clip and "최신순" for channel, so one comparison matches only its
     * own kind.
     */
    public static final String EVENT_VALUE_SEARCH_LIVE_SORT_TIME = "방송시작순";
    public static final String EVENT_VALUE_SEARCH_LIVE_SORT_SCORE = "정확도순";
    public static final String EVENT_VALUE_SEARCH_LIVE_SORT_CCU = "시청자순";
    public static final String EVENT_VALUE_SEARCH_CLIP_SORT_TIME = "최신";
    public static final String EVENT_VALUE_SEARCH_CLIP_SORT_SCORE = "정확도순";
    /**
     * "인기순" is shared by the clip and channel like sorts; live search has a viewer count sort
     * instead.
     */
    public static final String EVENT_VALUE_SEARCH_CLIP_SORT_LIKE = "인기순";
    public static final String EVENT_VALUE_SEARCH_CHANNEL_SORT_TIME = "최신순";
    public static final String EVENT_VALUE_SEARCH_CHANNEL_SORT_SCORE = "정확도순";
    public static final String EVENT_VALUE_SEARCH_CHANNEL_SORT_LIKE = "인기순";
    /**
     * The on and off values pair with the key EVENT_ATTR_SEARCH_HISTORY_ON_OFF.
     */
    public static final String EVENT_VALUE_SEARCH_HISTORY_ON = "켜기";
    public static final String EVENT_VALUE_SEARCH_HISTORY_OFF = "끄기";
    public static final String EVENT_VALUE_SCREEN_LOCK = "화면 잠금값";
    public static final String EVENT_VALUE_MY = "MY";
    public static final String EVENT_VALUE_MY_COOKIE_TAB = "내 쿠키";
    /**
     * Plain tab labels without an underscore; "티빙TV" and "TV" are also the endings of the home tab
     * screen names.
     */
    public static final String EVENT_VALUE_FROM_TVINGTV_TAB = "티빙TV";

    public static final String EVENT_VALUE_FROM_TV_TAB = "TV";

    /**
     * Values that begin with an underscore read as suffixes: EVENT_VALUE_FROM_HOME_TAB +
     * EVENT_VALUE_FROM_HOT20 gives "홈_HOT20"; note that "_전체" here and "전체" in
     * EVENT_VALUE_FROM_ALL_TAB are different strings.
     */
    public static final String EVENT_VALUE_FROM_ALL = "_전체";
    public static final String EVENT_VALUE_FROM_HOME_TAB = "홈";
    public static final String EVENT_VALUE_FROM_GAME_TAB = "게임";
    public static final String EVENT_VALUE_FROM_ENTER_LIFE_TAB = "엔터";
    /**
     * Equal to EVENT_VALUE_TVINGTV_TAB_TOTAL, just as EVENT_VALUE_FROM_GAME_TAB equals
     * EVENT_VALUE_TVINGTV_TAB_GAME.
     */
    public static final String EVENT_VALUE_FROM_ALL_TAB = "전체";
    public static final String EVENT_VALUE_FROM_LIVE_RECOMMEND = "_라이브추천";
    public static final String EVENT_VALUE_FROM_REALTIME_RECOMMEND = "_실시간인기TV";
    public static final String EVENT_VALUE_FROM_THEME_RECOMMEND = "_테마별추천";
    public static final String EVENT_VALUE_FROM_CUSTOM_RECOMMEND = "_맞춤추천";
    public static final String EVENT_VALUE_FROM_RECOMMEND = "_추천";
    /**
     * Same text as EVENT_VALUE_ENTER_COOKIE_BOX_FROM_MY, so the two fields cannot be told apart by
     * value.
     */
    public static final String EVENT_VALUE_FROM_COOKIE_BOX = "MY_쿠키함";
    public static final String EVENT_VALUE_FROM_CHANNEL_HOME = "채널홈";
    public static final String EVENT_VALUE_FROM_HOT20 = "_HOT20";
    /**
     * Already carries the "홈_" prefix, unlike the underscore suffixes above, so nothing needs to
     * be prepended to it.
     */
    public static final String EVENT_VALUE_FROM_RECOMMEND_LIVE = "홈_추천LIVE";
    /**
     * Holds "LIVE뷰", identical to EVENT_NAME_LIVE_VIEW.
     */
    public static final String EVENT_VALUE_FROM_LIVE_VIEW = "LIVE뷰";
    public static final String EVENT_VALUE_FROM_VOD_PLAYER = "VOD뷰";
    public static final String EVENT_VALUE_FROM_MY_PLUSFRIEND = "MY플친목록";
    public static final String EVENT_VALUE_FROM_MY_FAVORITE = "MY즐겨찾기";
    public static final String EVENT_VALUE_FROM_SEARCH_RESULT = "검색결과";
    public static final String EVENT_VALUE_SYRINIA = "SyriNia";
    /**
     * TVINGTV tab values are bare labels with no underscore; "전체" and "게임" coincide with
     * EVENT_VALUE_FROM_ALL_TAB and EVENT_VALUE_FROM_GAME_TAB.
     */
    public static final String EVENT_VALUE_TVINGTV_TAB_TOTAL = "전체";
    public static final String EVENT_VALUE_TVINGTV_TAB_DRAMA = "드라마";
    public static final String EVENT_VALUE_TVINGTV_TAB_ENTERTAINMENT = "예능";
    public static final String EVENT_VALUE_TVINGTV_TAB_LIFE = "라이프";
    public static final String EVENT_VALUE_TVINGTV_TAB_GAME = "게임";
}
