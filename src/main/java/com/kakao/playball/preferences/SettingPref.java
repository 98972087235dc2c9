/*
 * Stores user settings and assorted per-item values in a private SharedPreferences file named
 * after this class. Each accessor hands back a typed field wrapper for one key and its default,
 * built by the inherited helper. Most keys are the constants declared at the top. Several
 * accessors use inline lowercase keys, and some build a separate key for each id passed in.
 * Callers read and write through the wrapper, and no accessor here checks or links values stored
 * under different keys.
 */
package com.kakao.playball.preferences;

import android.content.Context;

import androidx.annotation.NonNull;

import com.kakao.playball.preferences.impl.BooleanPrefField;
import com.kakao.playball.preferences.impl.IntPrefField;
import com.kakao.playball.preferences.impl.LongPrefField;
import com.kakao.playball.preferences.impl.SharedPreferencesHelper;
import com.kakao.playball.preferences.impl.StringPrefField;

/**
 * 설정메뉴관련 Preference
 */
public class SettingPref extends SharedPreferencesHelper {
    private static final String PREF_MINI_PLAYER_TO_FULL = "PREF_MINI_PLAYER_TO_FULL";
    private static final String PREF_ALLOW_PLAY_LTE_MODE = "PREF_ALLOW_PLAY_LTE_MODE";
    private static final String PREF_NOTICE_URL = "PREF_NOTICE_URL";
    private static final String PREF_LIVE_BROADCAST_PUSH = "PREF_LIVE_BROADCAST_PUSH";
    private static final String PREF_AD_INFO_PUSH = "PREF_AD_INFO_PUSH";
    private static final String PREF_APP_DESTROY_TIMER_MS = "PREF_APP_DESTROY_TIMER_MS";
    private static final String PREF_APP_DESTROY_TIMER_TOAST = "PREF_APP_DESTROY_TIMER_TOAST";

    private static final String PREF_PLAYER_TYPE = "PREF_PLAYER_TYPE";

    private static final String PREF_APP_VERSION = "PREF_APP_VERSION";

    private static final String PREF_VOD_AUTO_REPLAY_NEXT_ITEM = "PREF_VOD_AUTO_REPLAY_NEXT_ITEM";

    private static final String PREF_CHAT_ON_FULL_SCREEN = "PREF_CHAT_ON_FULL_SCREEN";
    private static final String PREF_DEVICE_UUID = "PREF_DEVICE_UUID";
    private static final String PREF_HIDE_CHAT_REACTION = "PREF_HIDE_CHAT_REACTION";

    private static final String PREF_HOME_ENTER_LIFE_TAB_SORT = "PREF_HOME_ENTER_LIFE_TAB_SORT";
    private static final String PREF_HOME_GAME_TAB_SORT = "PREF_HOME_GAME_TAB_SORT";
    private static final String PREF_HOME_LIVE_TAB_SORT = "PREF_HOME_LIVE_TAB_SORT";
    private static final String PREF_HOME_SPORTS_TAB_SORT = "PREF_HOME_SPORTS_TAB_SORT";
    private static final String PREF_HOME_TV_TAB_SORT = "PREF_HOME_TV_TAB_SORT";
    private static final String PREF_HOME_TVINGTV_TAB_SORT = "PREF_HOME_TVINGTV_TAB_SORT";
    private static final String PREF_HOME_TVINGTV_TAB_TYPE = "PREF_HOME_TVINGTV_TAB_TYPE";

    private static final String PREF_QUALITY_OPTION_LIVE = "PREF_QUALITY_OPTION_LIVE";
    private static final String PREF_QUALITY_OPTION_VOD = "PREF_QUALITY_OPTION_VOD";
    private static final String PREF_RELATE_CLIP_AUTO_PLAY = "PREF_RELATE_CLIP_AUTO_PLAY";
    private static final String PREF_SCALE_MODE_FULL_SCREEN = "PREF_SCALE_MODE_FULL_SCREEN";

    private static final String PREF_SEARCH_CHANNEL_SORT = "PREF_SEARCH_CHANNEL_SORT";
    private static final String PREF_SEARCH_CLIP_SORT = "PREF_SEARCH_CLIP_SORT";
    private static final String PREF_SEARCH_HISTORY_ENABLE = "PREF_SEARCH_HISTORY_ENABLE";
    private static final String PREF_SEARCH_LIVE_SORT = "PREF_SEARCH_LIVE_SORT";


    public SettingPref(@NonNull Context context) {
        // The file is selected by the canonical class name, so moving the class would start
        // reading from a new, empty file.
        super(context, context.getSharedPreferences(SettingPref.class.getCanonicalName(), Context.MODE_PRIVATE));
    }

    public BooleanPrefField miniPlayerToFull() {
        return booleanField(PREF_MINI_PLAYER_TO_FULL, true);
    }

    public BooleanPrefField allowLteMode() {
        return booleanField(PREF_ALLOW_PLAY_LTE_MODE, false);
    }

    public StringPrefField appVersionInfo() {
        // The default is a fixed string literal, returned whenever no version has been stored. It
        // is not read from the installed package.
        return stringField(PREF_APP_VERSION, "1.6.9.2");
    }

    public StringPrefField noticeUrl() {
        // The default address is already percent-encoded, so it can be used as-is without encoding
        // it again.
        return stringField(PREF_NOTICE_URL, "http://notice.example/category/%EA%B3%B5%EC%A7%80%EC%82%AC%ED%95%AD");
    }

    public BooleanPrefField liveBroadcastPush() {
        return booleanField(PREF_LIVE_BROADCAST_PUSH, Boolean.FALSE);
    }

    public BooleanPrefField adInfoPush() {
        return booleanField(PREF_AD_INFO_PUSH, Boolean.FALSE);
    }

    public LongPrefField appDestroyTimerMs() {
        return longField(PREF_APP_DESTROY_TIMER_MS, 0L);
    }

    public BooleanPrefField appDestroyTimerToast() {
        return booleanField(PREF_APP_DESTROY_TIMER_TOAST, false);
    }

    public IntPrefField playerType() {
        return intField(PREF_PLAYER_TYPE, 0);
    }

    public StringPrefField vodAutoReplayNextItem() {
        // Passes null as the default, unlike most string fields here, so callers must be ready for
        // a missing value and not just an empty string.
        return stringField(PREF_VOD_AUTO_REPLAY_NEXT_ITEM, null);
    }

    public IntPrefField ad(@NonNull Long id) {
        // Each id gets its own key, made of a prefix plus the id: id 42 gives "ad_42", which
        // defaults to 0. By string concatenation, a null id would give the key "ad_null".
        return intField("ad_" + id, 0);
    }

    public IntPrefField category() {
        // From here on, several keys are inline literals rather than constants, so each new key
        // must still differ from every other key in this file, or two settings will share one
        // stored value.
        return intField("category", 37);
    }

    public IntPrefField channel(@NonNull Long id) {
        return intField("channel_" + id, 0);
    }

    public BooleanPrefField chatModeOnOffState() {
        return booleanField(PREF_CHAT_ON_FULL_SCREEN, Boolean.TRUE);
    }

    public IntPrefField clipIsPrivate(@NonNull Long id) {
        // Defaults to 1, while the other per-id int fields default to 0.
        return intField("clipIsPrivate_" + id, 1);
    }

    public IntPrefField clipUpload(@NonNull Long id) {
        return intField("clipUpload_" + id, 0);
    }

    public IntPrefField cookie() {
        return intField("cookie", 10);
    }

    public StringPrefField customFirst() {
        return stringField("customFirst", "\ub2d8\uaed8\uc11c");
    }

    public StringPrefField customSecond() {
        return stringField("customSecond", "\ud6c4\uc6d0 \ud558\uc600\uc2b5\ub2c8\ub2e4");
    }

    public IntPrefField declarationCount() {
        return intField("declaration_count", 10);
    }

    public StringPrefField deviceUuid() {
        return stringField(PREF_DEVICE_UUID, "");
    }

    public IntPrefField donation(@NonNull Long id) {
        return intField("donation_" + id, 0);
    }

    public StringPrefField hideChatReaction() {
        return stringField(PREF_HIDE_CHAT_REACTION, "");
    }

    public IntPrefField homeEnterLifeTabSort() {
        return intField(PREF_HOME_ENTER_LIFE_TAB_SORT, 0);
    }

    public IntPrefField homeGameTagSort() {
        return intField(PREF_HOME_GAME_TAB_SORT, 0);
    }

    public IntPrefField homeLiveSort() {
        return intField(PREF_HOME_LIVE_TAB_SORT, 0);
    }

    public IntPrefField homeSportsTabSort() {
        return intField(PREF_HOME_SPORTS_TAB_SORT, 0);
    }

    public IntPrefField homeTVSort() {
        return intField(PREF_HOME_TV_TAB_SORT, 0);
    }

    public IntPrefField homeTvingTVTabSort() {
        return intField(PREF_HOME_TVINGTV_TAB_SORT, 0);
    }

    public IntPrefField homeTvingTVTabType() {
        // The only negative default in this class, which keeps an unset tab type apart from a
        // stored 0.
        return intField(PREF_HOME_TVINGTV_TAB_TYPE, -1);
    }

    public IntPrefField maxUser() {
        return intField("maxUser", 3000);
    }

    public IntPrefField needLogin() {
        return intField("needLogin", 0);
    }

    public BooleanPrefField needPasswords(@NonNull Long id) {
        // Flag and password for the same id sit under two different keys ("needPasswords_42" and
        // "passwords_42" for id 42), and nothing here keeps them in step, so callers must write
        // both.
        return booleanField("needPasswords_" + id, false);
    }

    public StringPrefField passwords(@NonNull Long id) {
        return stringField("passwords_" + id, "");
    }

    public IntPrefField quality() {
        // The index and its display title are separate keys with independent defaults; writing one
        // leaves the other unchanged. The same holds for resolution and resolutionTitle.
        return intField("quality", 3);
    }

    public IntPrefField qualityOptionLive() {
        return intField(PREF_QUALITY_OPTION_LIVE, 0);
    }

    public IntPrefField qualityOptionVOD() {
        // The VOD default is 2, while the live quality option defaults to 0.
        return intField(PREF_QUALITY_OPTION_VOD, 2);
    }

    public StringPrefField qualityTitle() {
        return stringField("qualityTitle", "2000k(\ucd94\ucc9c)");
    }

    public BooleanPrefField relateClipAutoPlay() {
        return booleanField(PREF_RELATE_CLIP_AUTO_PLAY, true);
    }

    public IntPrefField resolution() {
        return intField("resolution", 2);
    }

    public StringPrefField resolutionTitle() {
        return stringField("resolutionTitle", "1280 x 720");
    }

    public IntPrefField scaleModeFullScreen() {
        return intField(PREF_SCALE_MODE_FULL_SCREEN, 0);
    }

    @Deprecated
    public IntPrefField searchChannelSort() {
        return intField(PREF_SEARCH_CHANNEL_SORT, 0);
    }

    @Deprecated
    public IntPrefField searchClipSort() {
        return intField(PREF_SEARCH_CLIP_SORT, 0);
    }

    public BooleanPrefField searchHistoryEnable() {
        return booleanField(PREF_SEARCH_HISTORY_ENABLE, Boolean.TRUE);
    }

    @Deprecated
    public IntPrefField searchLiveSort() {
        return intField(PREF_SEARCH_LIVE_SORT, 0);
    }

    public StringPrefField title(@NonNull Long id) {
        // Per-id string key, for example "title_42" for id 42, with an empty-string default.
        return stringField("title_" + id, "");
    }

    public IntPrefField tough() {
        return intField("tough", 0);
    }

    public BooleanPrefField visibleChat() {
        return booleanField("visibleChat", true);
    }
}
