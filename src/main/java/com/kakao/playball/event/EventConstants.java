/*
 * Defines the integer event codes that every BaseEvent subclass here takes in its constructor,
 * plus an IntDef annotation that restricts those parameters to the listed codes. The constants are
 * plain ints, so the annotation is the only link between a code and the EventCode type, and it is
 * enforced by lint alone.
 */
package com.kakao.playball.event;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class EventConstants {
    @IntDef({EVENT_GO_PLAYER, EVENT_HOME_TAB_RESUME, EVENT_HOME_REFRESH_COMPLETE, EVENT_HOME_THEME_APPLY,
            EVENT_PLAYER_CLOSE, EVENT_PLAYER_ERROR, EVENT_PLAYER_OPEN, EVENT_POP_PLAYER_FRAMGNET,
            EVENT_LOGIN, EVENT_NETWORK_STATUS_CHANGE, EVENT_CALL_STATE, EVENT_AUTH, EVENT_GET_SUBSCRIBES,
            EVENT_GET_PLUS_FRIENDS, EVENT_SHOW_EDIT_ALARM, EVENT_REFRESH_ALARM_LIST,
            EVENT_PLUS_FRIEND_ITEM_CLICKED, EVENT_SUBSCRIBE_ITEM_CLICKED, EVENT_REFRESH_FROM_FAILED,
            EVENT_PLUS_FRINED_INFO_CLICKED, EVENT_SHOW_TVINGTV_LIST, EVENT_MY_COOKIE,
            EVENT_SEND_STREAM_ID_FOR_PLAY, EVENT_SET_STATUS_BAR_COLOR_BLACK, EVENT_RESET_STATUS_BAR_COLOR,
            EVENT_LIVE_QUALITY_INFO_INIT, EVENT_SEND_STREAM_DATA_FOR_UI, EVENT_LIVE_QUALITY_INFO_CHANGED,
            EVENT_CLOSE_APP, EVENT_SCREEN_STATUS_CHANGE, EVENT_ITEM_CLICKED, EVENT_VOLUME_KEY_UP,
            EVENT_VOLUME_KEY_DOWN, EVENT_CLOSE_SEARCH, EVENT_HOME_CONTAINER_ACCESSIBILITY,
            EVENT_HOME_FRAGMENT_ACCESSIBILITY, EVENT_MY_USER_INFO_UPDATE, EVENT_APP_DESTROY_TIMER,
            EVENT_APP_DESTROY_TIMER_CANCEL, EVENT_ON_AIR_SUBSCRIPTION, EVENT_RELOAD_CHANNEL_HOME,
            EVENT_GO_CHANNEL_HOME, EVENT_GO_SEARCH, EVENT_HOME_THEME_MORE_CLICKED,
            EVENT_CHANNEL_CHANGED, EVENT_APP_DESTROY_TIMER_DESTROY, EVENT_SEARCH_CHANNEL_ITEM_CLICKED,
            EVENT_HOME_CATEGORY_CLIP_RECOMMENDED_CLICKED, EVENT_BROADCAST_INFO_UPDATE,
            EVENT_SEARCH_TOTAL_MORE_TAB_SELECTED, EVENT_PROGRESS_STATES, EVENT_PLAYER_MESSAGE_ERROR,
            EVENT_PLAYER_MESSAGE_INFO, EVENT_PLAYER_MESSAGE_INFO_TOAST})
    @Retention(RetentionPolicy.SOURCE)
    public @interface EventCode {
    }

    /**
     * Codes are compared by value, so each must be distinct; they are neither contiguous nor in
     * declaration order, and integers such as 7, 9 and 10 are not assigned.
     */
    public static final int EVENT_GO_PLAYER = 1;
    public static final int EVENT_HOME_TAB_RESUME = 2;
    public static final int EVENT_PLAYER_OPEN = 3;
    /**
     * PlayerEvent compares its code against this value and EVENT_PLAYER_ERROR to decide which of
     * its fields receives the extra int.
     */
    public static final int EVENT_PLAYER_CLOSE = 4;
    public static final int EVENT_PLAYER_ERROR = 5;
    public static final int EVENT_HOME_REFRESH_COMPLETE = 6;
    public static final int EVENT_HOME_THEME_APPLY = 8;
    public static final int EVENT_POP_PLAYER_FRAMGNET = 11;
    public static final int EVENT_LOGIN = 13;
    public static final int EVENT_NETWORK_STATUS_CHANGE = 14;
    public static final int EVENT_CALL_STATE = 15;
    public static final int EVENT_AUTH = 16;
    public static final int EVENT_GET_SUBSCRIBES = 17;
    public static final int EVENT_GET_PLUS_FRIENDS = 18;
    public static final int EVENT_SHOW_EDIT_ALARM = 19;
    public static final int EVENT_REFRESH_ALARM_LIST = 20;
    public static final int EVENT_PLUS_FRIEND_ITEM_CLICKED = 22;
    /**
     * Holds 21 although declared after 22; declaration order carries no meaning, only the value
     * does.
     */
    public static final int EVENT_SUBSCRIBE_ITEM_CLICKED = 21;
    public static final int EVENT_REFRESH_FROM_FAILED = 23;
    public static final int EVENT_PLUS_FRINED_INFO_CLICKED = 24;
    /**
     * This run counts down, 30, 29, 28, so choose a new value by scanning all constants rather
     * than by incrementing the last one.
     */
    public static final int EVENT_SHOW_TVINGTV_LIST = 30;
    public static final int EVENT_MY_COOKIE = 29;
    public static final int EVENT_SEND_STREAM_ID_FOR_PLAY = 28;
    public static final int EVENT_SET_STATUS_BAR_COLOR_BLACK = 31;
    public static final int EVENT_RESET_STATUS_BAR_COLOR = 32;
    /**
     * 34 and 33 are swapped relative to declaration order.
     */
    public static final int EVENT_LIVE_QUALITY_INFO_INIT = 34;
    public static final int EVENT_SEND_STREAM_DATA_FOR_UI = 33;
    public static final int EVENT_LIVE_QUALITY_INFO_CHANGED = 35;
    public static final int EVENT_CLOSE_APP = 36;
    public static final int EVENT_SCREEN_STATUS_CHANGE = 37;
    public static final int EVENT_ITEM_CLICKED = 38;
    public static final int EVENT_VOLUME_KEY_UP = 40;
    public static final int EVENT_VOLUME_KEY_DOWN = 41;
    public static final int EVENT_CLOSE_SEARCH = 42;
    public static final int EVENT_HOME_CONTAINER_ACCESSIBILITY = 43;
    public static final int EVENT_HOME_FRAGMENT_ACCESSIBILITY = 44;
    public static final int EVENT_MY_USER_INFO_UPDATE = 45;
    public static final int EVENT_APP_DESTROY_TIMER = 46;
    /**
     * Skips 47; the next group runs downward, 52, 51, 50.
     */
    public static final int EVENT_APP_DESTROY_TIMER_CANCEL = 48;
    public static final int EVENT_ON_AIR_SUBSCRIPTION = 52;
    public static final int EVENT_RELOAD_CHANNEL_HOME = 51;
    public static final int EVENT_GO_CHANNEL_HOME = 50;
    public static final int EVENT_GO_SEARCH = 53;
    public static final int EVENT_HOME_THEME_MORE_CLICKED = 54;
    public static final int EVENT_CHANNEL_CHANGED = 55;
    /**
     * Takes 56 even though the related timer codes are 46 and 48.
     */
    public static final int EVENT_APP_DESTROY_TIMER_DESTROY = 56;
    public static final int EVENT_SEARCH_CHANNEL_ITEM_CLICKED = 57;
    public static final int EVENT_HOME_CATEGORY_CLIP_RECOMMENDED_CLICKED = 58;
    public static final int EVENT_BROADCAST_INFO_UPDATE = 59;
    public static final int EVENT_SEARCH_TOTAL_MORE_TAB_SELECTED = 60;
    public static final int EVENT_PROGRESS_STATES = 61;
    public static final int EVENT_PLAYER_MESSAGE_ERROR = 62;
    public static final int EVENT_PLAYER_MESSAGE_INFO = 63;
    /**
     * The highest value here is 64; a new code above it cannot collide with any constant in this
     * class.
     */
    public static final int EVENT_PLAYER_MESSAGE_INFO_TOAST = 64;
}
