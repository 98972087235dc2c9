/*
 * Holds app-wide compile-time constants grouped by concern: intent routing keys, sentinel and
 * timing values, chat and cookie limits, thumbnail size tokens, request parameters and API field
 * filters. Nested classes group related values, and several pair int or String constants with a
 * source-retained IntDef or StringDef annotation so lint can check that annotated callers pass
 * only listed values. Apart from EXPIRED_TIME_MAP and the two device arrays, every field is a
 * primitive, String or boxed value; those three are final references whose contents can still
 * change at run time.
 */
package com.kakao.playball.common;

import android.text.format.DateUtils;

import androidx.annotation.IntDef;
import androidx.annotation.StringDef;

import com.google.common.collect.Maps;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Map;

public class Constants {

    public static final String PLATFORM = "android";
    /**
     * Same string as PLATFORM, so changing PLATFORM changes both.
     */
    public static final String XYLOPHONE_OS = PLATFORM;

    public static final String APP_NAME = "PlayBall";
    public static final String APP_NAME_OFFICIAL = "SyriNiaLive";
    /**
     * Intent type and action keys are matched as exact strings; casing is not uniform, since
     * channelHome is camel case while the others are lower case.
     */
    public static final String INTENT_TYPE_HOME = "home";
    public static final String INTENT_TYPE_LIVE = "live";
    public static final String INTENT_TYPE_CLIP = "clip";
    public static final String INTENT_TYPE_COOKIEBOX = "cookiebox";
    public static final String INTENT_TYPE_WEB = "web";
    public static final String INTENT_TYPE_SEARCHRESULTS = "searchresults";
    public static final String INTENT_TYPE_EVENT = "event";
    public static final String INTENT_TYPE_CHANNEL_HOME = "channelHome";
    public static final String INTENT_ACTION_PLAY = "play";
    public static final String INTENT_ACTION_PAUSE = "pause";
    public static final String INTENT_ACTION_CLOSE = "close";

    /**
     * Boxed Long sentinel, so compare it with equals; == between Long objects compares references,
     * not values.
     */
    public static final Long INVALID_ID = -1L;
    /**
     * Refers to the same Long object as INVALID_ID, so both read -1L.
     */
    public static final Long INVALID_PLAY_COUNT = INVALID_ID;
    /**
     * int counterparts of the sentinel, all -1.
     */
    public static final int INVALID_CODE = -1;
    public static final int INVALID_DURATION = -1;
    public static final int INVALID_TIME = -1;
    /**
     * 2 × DateUtils.DAY_IN_MILLIS = 2 × 86,400,000 = 172,800,000 ms.
     */
    public static final long MAX_MEDIA_TIME_FORMAT_MS = 2 * DateUtils.DAY_IN_MILLIS; // 2일
    public static final int CLAP_FADE_IN_OUT_DURATION = 300;
    public static final int CONTROLLER_FADE_DURATION = 300;
    public static final String SORT_BY_CCUCNT = "CcuCount";
    public static final int PROFILE_NAME_MAX_LENGTH = 15;
    /**
     * 20 sits well under PAGE_SIZE_MAX (150) declared further down; HOME_LIVE_PAGE_SIZE also
     * equals 20 but is a separate constant, so changing one leaves the other.
     */
    public static final int DEFAULT_PAGE_SIZE = 20;
    public static final int INTRO_AUTO_PAGING_DELAY_SEC = 4;
    /**
     * The delay is in seconds and the count caps the tries at 3; applied as their names state, the
     * retries add up to 3 × 5 = 15 seconds of waiting.
     */
    public static final int JOIN_CHAT_RETRY_DELAY_SEC = 5;
    public static final int JOIN_CHAT_RETRY_MAX_CNT = 3;
    public static final int CHAT_MAX_INPUT_COUNT = 100;
    /**
     * Starts empty; final fixes only the reference, so Integer keys and Long values can be added
     * or removed at run time.
     */
    public static final Map<Integer, Long> EXPIRED_TIME_MAP = Maps.newHashMap();
    public static final int STATE_SCROLL_TOP_MAX = 10;
    public static final String KT_USER = "KT_LTE";
    /**
     * 500 is the chat item limit; the add and move durations share the value 70 and carry no unit
     * in their names.
     */
    public static final int CHAT_ITEM_MAX = 500;
    public static final int CHAT_ITEM_ADD_DURATION = 70;
    public static final int CHAT_ITEM_MOVE_DURATION = 70;
    /**
     * 10 × DateUtils.MINUTE_IN_MILLIS = 10 × 60,000 = 600,000 ms; HOME_TAB_EXPIRED_TIME below
     * holds the same value as a boxed Long.
     */
    public static final long HOME_LIST_REFRESH_LOADING_TIME_TH = 10 * DateUtils.MINUTE_IN_MILLIS;

    public static final int HOME_TAB_OFFSET_COUNT = 3;

    public static final String Duplicated = "Duplicated";

    /**
     * Non-static inner class, but its members are compile-time constants, which Java allows there,
     * so they are read as Constants.Category.CATEGORY_TAB_HOME without any instance.
     */
    public class Category {
        public static final String CATEGORY_TAB_HOME = "home";
        public static final String CATEGORY_TAB_ENTERTAINMENT = "entertainment";
        public static final String CATEGORY_TAB_SPORTS = "sports";
        public static final String CATEGORY_TAB_GAME = "game";
        public static final String CATEGORY_TAB_TV = "tv";
    }

    /**
     * The long product 10 × 60,000 = 600,000 is boxed into a Long; compare it with equals.
     */
    public static final Long HOME_TAB_EXPIRED_TIME = 10 * DateUtils.MINUTE_IN_MILLIS;

    /**
     * States are numbered 1 to 4 with none at 0, so an int field left at its default 0 matches no
     * state.
     */
    public static class ChatState {
        public static final int IDLE = 1;
        public static final int CONNECTING = 2;
        public static final int CONNECTED = 3;
        public static final int DISCONNECTED = 4;

        /**
         * SOURCE retention keeps ChatStateValue out of the compiled classes; it only lets lint
         * flag ints outside the four states where a parameter, field or return carries it.
         */
        @Retention(RetentionPolicy.SOURCE)
        @IntDef({IDLE, CONNECTING, CONNECTED, DISCONNECTED})
        public @interface ChatStateValue {
        }
    }
    /**
     * DELAY_FOR_LAYOUT_CHANGE_MS is in milliseconds; the two slide durations carry no unit in
     * their names.
     */
    public static final int DELAY_FOR_LAYOUT_CHANGE_MS = 500;
    public static final long BOTTOM_SHEET_SLIDE_DURATION = 200;
    public static final long UI_SLIDE_DURATION = 400;
    public static final float DEFAULT_PLAYER_SCALE_FACTOR = 1.0f;
    /**
     * 1.0f / 2.0f = 0.5f, and the inverse below is 1.0f / 0.5f = 2.0f, so multiplying by both
     * restores the default scale of 1.0f.
     */
    public static final float MINI_MODE_PLAYER_SCALE_FACTOR = DEFAULT_PLAYER_SCALE_FACTOR / 2.0f;
    public static final float MINI_MODE_PLAYER_SCALE_FACTOR_INVERSE = 1.0f / MINI_MODE_PLAYER_SCALE_FACTOR;

    public static final String CCU_FULL = "FULL";
    public static final String CCU_PRIVATE = "비공개";

    /**
     * Each value equals its constant name minus the CHAT_TYPE_ prefix, except
     * CHAT_TYPE_SUGGEST_FAVORITE, whose value keeps the prefix; comparisons must use the value,
     * not the name.
     */
    public static class ChatType {
        public static final String CHAT_TYPE_JOIN = "JOIN";
        public static final String CHAT_TYPE_SYSTEM = "SYSTEM";
        public static final String CHAT_TYPE_REACTION = "REACTION";
        public static final String CHAT_TYPE_REPORTED = "REPORTED";
        public static final String CHAT_TYPE_DISABLED = "DISABLED";
        public static final String CHAT_TYPE_MESSAGE_LEGACY = "MESSAGE_LEGACY";
        public static final String CHAT_TYPE_MY_MESSAGE_LEGACY = "MY_MESSAGE_LEGACY";
        public static final String CHAT_TYPE_REWARD = "REWARD";
        public static final String CHAT_TYPE_REWARD_LEGACY = "REWARD_LEGACY";
        public static final String CHAT_TYPE_KICKED = "KICKED";
        public static final String CHAT_TYPE_PERMISSION_CHANGED = "PERMISSION_CHANGED";
        public static final String CHAT_TYPE_SUGGEST_FAVORITE = "CHAT_TYPE_SUGGEST_FAVORITE";
    }

    /**
     * Lower-case file extensions without a leading dot.
     */
    public static class RewardEmoticonType {
        public static final String REWARD_EMOTION_PNG = "png";
        public static final String REWARD_EMOTION_WEBP = "webp";
    }

    /**
     * Add runs 250, half the 500 used for the bar, move and remove; no unit is given.
     */
    public static class TickerAnimation {
        public static final int DURATION_BAR = 500;
        public static final int DURATION_ADD = 250;
        public static final int DURATION_MOVE = 500;
        public static final int DURATION_REMOVE = 500;
    }

    /**
     * Modes start at 0, so an int left at its default selects SCALING_MODE_FIT_WITH_RATIO.
     */
    public static class VideoScaleMode {
        public static final int SCALING_MODE_FIT_WITH_RATIO = 0;
        public static final int SCALING_MODE_FIT = 1;
        public static final int SCALING_MODE_CENTER_CROP = 2;

        @Retention(RetentionPolicy.SOURCE)
        @IntDef({SCALING_MODE_FIT_WITH_RATIO, SCALING_MODE_FIT, SCALING_MODE_CENTER_CROP})
        public @interface ScalingMode {
        }
    }

    /**
     * Inner class holding only compile-time constants, like Category.
     */
    public class HttpConstants {
        public static final int CONNECTION_TIMEOUT = 5;
        /**
         * 32 × 1024 × 1024 = 33,554,432, computed in int arithmetic well below Integer.MAX_VALUE.
         */
        public static final int HTTP_CACHE_SIZE = 32 * 1024 * 1024;
        /**
         * Set-Cookie is the HTTP response header name, while Cookie below is the request header
         * name.
         */
        public static final String HTTP_HEADER_COOKIE = "Set-Cookie";
        public static final String HTTP_REQUEST_HEADER_COOKIE = "Cookie";
    }

    /*API GENERAL*/
    public static final int PAGE_SIZE_MAX = 150;

    /*IMAGE*/
    public static final float MOVIE_DEFAULT_ASPECT_RATIO = 16f / 9f; // 1.77777778f
    /**
     * Thumbnail size tokens; the 480x270, 640x360 and 266x150 pairs are at or near the 16:9
     * default aspect ratio above.
     */
    public static final String THUMBMAIL_SIZE_C480X270 = "C480x270.q100";
    public static final String THUMBMAIL_SIZE_C640X180 = "C640x180.q100";
    public static final String THUMBMAIL_SIZE_S640X360 = "S640x360";
    public static final String THUMBMAIL_SIZE_C640X314 = "C640x314.q100";
    public static final String THUMBMAIL_SIZE_C320X157 = "C320x157.q100";
    public static final String THUMBMAIL_SIZE_C266X150 = "C266x150.q100";
    public static final String THUMBMAIL_SIZE_S360X360 = "S360x360";
    public static final String THUMBMAIL_SIZE_S480X640 = "S480x640";
    public static final String THUMBMAIL_SIZE_R100X0 = "R100x0";

    /**
     * Seek steps are in seconds, 10 for VOD and 5 for live; DOUBLE_PRESS_INTERVAL carries no unit
     * in its name.
     */
    public static class FastSeeking {
        public static final int DOUBLE_PRESS_INTERVAL = 500;
        public static final int VOD_SEEK_STEP_SEC = 10;
        public static final int LIVE_SEEK_STEP_SEC = 5;
    }

    /**
     * Boxed Long like INVALID_ID; compare it with equals.
     */
    public static final Long FULL_HD_HEIGHT = 1080L;

    /**
     * Length caps of 5 for the input and 30 for the message; the two colors are #RRGGBB hex
     * strings of the form android.graphics.Color.parseColor accepts.
     */
    public static final int COOKIE_INPUT_MAX_LENGTH = 5;
    public static final int COOKIE_MSG_MAX_LENGTH = 30;
    public static final String COOKIE_INPUT_DEFAULT_COLOR = "#929292";
    public static final String COOKIE_INPUT_LIMITED_COLOR = "#000000";
    public static final String COOKIE_INPUT_DEFAULT_HINT = "응원 메세지를 입력해 보세요";
    public static final int SANDABLE_COOKIE_MAX_COUNT = 20000;

    /**
     * StatusValue limits annotated Strings to these six values at lint time only; being
     * source-retained, it cannot check strings built or parsed at run time.
     */
    public static class PlusCookieStatus {
        public static final String ACCEPTED_EXPIRED = "ACCEPTED_EXPIRED";
        public static final String USED = "USED";
        public static final String WAIT_ACCEPT = "WAIT_ACCEPT";
        public static final String WAIT_EXPIRED = "WAIT_EXPIRED";
        public static final String ACCEPTED = "ACCEPTED";
        public static final String ACCEPTED_NOW = "ACCEPTED_NOW";

        @Retention(RetentionPolicy.SOURCE)
        @StringDef({ACCEPTED_EXPIRED, USED, WAIT_ACCEPT, WAIT_EXPIRED, ACCEPTED, ACCEPTED_NOW })
        public @interface StatusValue {
        }
    }

    /**
     * Same StringDef pattern as PlusCookieStatus, with three return types.
     */
    public static class ChargedCookieReturnType {
        public static final String CANCEL = "CANCEL";
        public static final String GIVEBACK = "GIVEBACK";
        public static final String NOT_APPLICABLE = "NOT_APPLICABLE";

        @Retention(RetentionPolicy.SOURCE)
        @StringDef({CANCEL, GIVEBACK, NOT_APPLICABLE })
        public @interface TypeValue {
        }
    }

    /*User Info*/
    public static final String MY_PLUSFRINED_INFO_DESC_KEY = "contentDescription";
    public static final String MY_PLUSFRINED_INFO_TEXT_KEY = "text";

    /**
     * Device model strings; the arrays are final references, but their elements can still be
     * reassigned by any caller.
     */
    public static final String[] EXO_NOT_SUPPORTED_DEVICES = {
            "KM-E100"
    };

    public static final String[] POPUP_PLAYER_NOT_SUPPORTED_DEVICES = {
            "Xiaomi Redmi Note 3"
    };

    public static final String PD_LAVEL_NAME_S = "super";
    public static final String PD_LAVEL_NAME_P = "pro";
    public static final String PD_LAVEL_NAME_R = "rookie";

    /**
     * Sizes are numbered 1 to 4 like ChatState, so an unset int 0 matches none of them.
     */
    public static class PlayerSize {
        public static final int NONE = 1;
        public static final int MAXIMIZE = 2;
        public static final int DRAGGING = 3;
        public static final int MINIMIZE = 4;

        @Retention(RetentionPolicy.SOURCE)
        @IntDef(value = {NONE, MAXIMIZE, DRAGGING, MINIMIZE})
        public @interface PlayerSizeValue {
        }
    }

    public static class ThreadPool {
        public static final int THREAD_POOL_SIZE = 5;
    }

    /*XYLOPHONE*/

    public static final String XYLOPHONE_PLAYER_TYPE_ANDROID = "2";

    /**
     * Another inner class of compile-time String constants; XYLOPHONE_PLAYER_TYPE_ANDROID above is
     * a separate top-level constant and is not part of it.
     */
    public class XylophoneConst {
        public static final String XYLOPHONE_PLAYER_TYPE_WIFI = "wifi";
        public static final String XYLOPHONE_PLAYER_TYPE_LTE = "lte";
        public static final String XYLOPHONE_PLAYER_TYPE_CJ_PRE = "delaypre_movie_APP";
        public static final String XYLOPHONE_PLAYER_TYPE_CJ_MID = "multi_mid_movie_APP";
    }

    /**
     * The annotation names the two LINK_ID_TYPE constants declared just below; naming them ahead
     * of their declaration is allowed inside an annotation.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({LINK_ID_TYPE_LIVE, LINK_ID_TYPE_CLIP})
    public @interface LinkIdType {}

    /**
     * Values 0 and 1, so an unset int reads as LINK_ID_TYPE_LIVE.
     */
    public static final int LINK_ID_TYPE_LIVE = 0;
    public static final int LINK_ID_TYPE_CLIP = 1;

    public static final String SYRINIA_LIVE_APP_ANDROID = "SyriNia_Live_App_Android";
    public static final String REQUEST_SERVICE = "playball";
    public static final String REQUEST_PLAYER = "playball_android";
    public static final String REQUEST_DTETYPE = "ANDROID";
    public static final String REQUEST_SECTION_LIVEPLAYER = "live_player";
    public static final String REQUEST_SECTION_VODPLAYER = "vod_player";
    public static final String REQUEST_SECTION_POPUPPLAYER = "popup_player";
    public static final String REQUEST_SECTION_RADIOMODE_NOTIFICATION = "radio_mode_notification";
    public static final String REQUEST_SECTION_POPUPPLAYER_FOR_MOBILE_DATA_ALERT = "popup_player_for_mobile_data_alert";
    public static final String REQUEST_CONTEN_TYPE_LINEAR = "LINEAR";
    public static final String REQUEST_CONTEN_TYPE_HLS = "HLS";
    public static final String REQUEST_CONTEN_TYPE_NPP = "NPP";

    /**
     * Each constant is a whole fields query parameter: * first, then comma-separated field names,
     * most with a leading minus; the concatenated literals are folded at compile time into one
     * String each.
     */
    public class Fields {
        public static final String COOKIE_FIELDS_REQUEST = "fields=*";
        public static final String MY_FIELDS_REQUEST = "fields=*,-createTime,-profileImageUrlHistory,-allowWhisper,-maxUploadSizeMB,-hasBizUser,-hasDeactivatedBizUser," +
                "-canAddChannel,-canWriteComment,-canChatting,-canLive,-canUploadClip,-canAutoUploadLiveClip,-remainDaysCanChangeName";
        public static final String ADD_USER_FIELDS_REQUEST = "fields=*,-profileImageUrlHistory,-allowWhisper,-canAddChannel,-canWriteComment," +
                "-canChatting,-canLive,-canUploadClip,-canAutoUploadLiveClip,-remainDaysCanChangeName";
        public static final String MIXED_FIELDS_REQUEST = "fields=*,-profileImageUrlHistory,-channelNoticeList,-bannerImageUrlHistory,-playlist,"
                + "-clipChapterThumbnailList,-headPlaylistId,-userViolationData,-channelViolationData,-channelExternalServiceLinkList,"
                + "-canLive,-canUploadClip,-canAutoUploadLiveClip,-violatedChannel,-remainDaysPlusFriendLink";
        /**
         * The last entry, canShowFanRanking, carries no minus sign, unlike the rest of this list.
         */
        public static final String LIVE_LINK_FIELDS_REQUEST = "fields=*,-profileImageUrlHistory,-channelNoticeList,-channelPlaylistSettingData,"
                + "-channelExternalServiceLinkList,-bannerImageUrlHistory,-profileImageUrlHistory,-playlist,canShowFanRanking";
        public static final String VIDEO_LINK_FIELDS_REQUEST = "fields=*,-clipChapterThumbnailList,-headPlaylistId,-service";
        public static final String CLIP_LINK_FIELDS_REQUEST = "fields=*,-profileImageUrlHistory,-channelNoticeList,-bannerImageUrlHistory,"
                + "-profileImageUrlHistory,-clipChapterThumbnailList,-headPlaylistId";
        public static final String CHANNEL_VIDEO_LINK_FIELDS_REQUEST = "fields=*,-profileImageUrlHistory,-channelNoticeList,-bannerImageUrlHistory,"
                + "-clipChapterThumbnailList,-headPlaylistId";
        public static final String FAVORITE_FIELDS_REQUEST = "fields=*,-createTime,-profileImageUrlHistory,-userViolationData,-channelNoticeList," +
                "-bannerImageUrlHistory,-profileImageUrlHistory,-channelViolationData,-channelExternalServiceLinkList,-canLive,-canUploadClip," +
                "-canAutoUploadLiveClip,-violatedChannel,-remainDaysPlusFriendLink,-userGroupDataList";
        /**
         * canUploadClip and canAutoUploadLiveClip carry no minus sign here, while
         * FAVORITE_FIELDS_REQUEST lists them with one.
         */
        public static final String CHANNEL_FIELDS_REQUEST = "fields=*,-createTime,-profileImageUrlHistory,-userViolationData," +
                "-channelNoticeList,-bannerImageUrlHistory,-profileImageUrlHistory,-channelViolationData,-channelExternalServiceLinkList,canUploadClip," +
                "canAutoUploadLiveClip,-violatedChannel,-remainDaysPlusFriendLink";
    }

    /**
     * Player types 0 and 1; unlike VideoScaleMode they have no IntDef, so lint does not check
     * them.
     */
    public static final int PLAYER_TYPE_CUSTOM_PLAYER = 0;
    public static final int PLAYER_TYPE_MEDIA_PLAYER = 1;

    public static final String HTTP_CACHE_DIR = "http_cache";

    public static final int HOME_LIVE_PAGE_SIZE = 20;

    /**
     * Controller visibility in seconds: 3 normally, 1 for the short variant.
     */
    public static final int CONTROLLER_SHOW_SEC = 3;
    public static final int CONTROLLER_SHORT_SHOW_SEC = 1;

    /**
     * BEFORE_DESTROY_ALERT_MIN is in minutes, while DISCONNECT_CHECK_DELAY_SEC is in seconds.
     */
    public static final int BEFORE_DESTROY_ALERT_MIN = 1;

    public static final int DISCONNECT_CHECK_DELAY_SEC = 3;
}
