/*
 * Stores short-lived app state in a private SharedPreferences file named after this class. It
 * holds one-shot flags that start true, ids and tokens that start empty, event times and a keyword
 * set that start null, and a history string that starts as an empty JSON array. Each accessor
 * wraps one key and its default through the inherited helper, and callers use get() and put() on
 * the returned field. Keeping these apart from the settings file lets this file be managed without
 * touching user settings.
 */
package com.kakao.playball.preferences;

import android.content.Context;

import androidx.annotation.NonNull;

import com.kakao.playball.preferences.impl.BooleanPrefField;
import com.kakao.playball.preferences.impl.IntPrefField;
import com.kakao.playball.preferences.impl.SharedPreferencesHelper;
import com.kakao.playball.preferences.impl.StringPrefField;
import com.kakao.playball.preferences.impl.StringSetPrefField;

import org.apache.commons.lang3.StringUtils;

/**
 * 임시로 계속 값을 유지해야 되지 않는 Pref
 */
public class TemporaryPref extends SharedPreferencesHelper {
    private static final String PREF_ADID_JSON = "PREF_ADID_JSON";
    private static final String PREF_KEY_FIRST_FAVORITE = "PREF_KEY_FIRST_FAVORITE";
    private static final String PREF_HOME_FIRST_TIME = "PREF_HOME_FIRST_TIME";
    private static final String DEVICE_ID = "DEVICE_ID";
    private static final String TEMP_HISTORY_LIST = "TEMP_HISTORY_LIST";

    private static final String PREF_PLAY_FIRST_TIME_VOD = "PREF_PLAY_FIRST_TIME_VOD";
    private static final String PREF_PLAY_FIRST_TIME_LIVE = "PREF_PLAY_FIRST_TIME_LIVE";

    private static final String PREF_EVENT_CLOSE_TIME = "PREF_EVENT_CLOSE_TIME";

    private static final String PREF_EVENT_STOP_TIME = "PREF_EVENT_STOP_TIME";

    private static final String PREF_KEY_INIT_APP_START = "PREF_KEY_INIT_APP_START";

    private static final String PREF_FCM_TOKEN = "PREF_FCM_TOKEN";

    private static final String PREF_RECENTLY_SEEN_RANK_TAB = "PREF_RECENTLY_SEEN_RANK_TAB";
    private static final String PREF_BAF_KEYWORDS = "PREF_BAF_KEYWORDS";

    public TemporaryPref(@NonNull Context context) {
        super(context, context.getSharedPreferences(TemporaryPref.class.getCanonicalName(), Context.MODE_PRIVATE));
    }

    public StringPrefField adid() {
        return stringField(PREF_ADID_JSON, StringUtils.EMPTY);
    }

    public BooleanPrefField firstFavorite() {
        // First-time flags default to true, so a fresh install reports true until some caller
        // stores false.
        return booleanField(PREF_KEY_FIRST_FAVORITE, true);
    }

    public BooleanPrefField homeFirstTime() {
        return booleanField(PREF_HOME_FIRST_TIME, true);
    }

    public StringPrefField deviceId() {
        return stringField(DEVICE_ID, StringUtils.EMPTY);
    }

    public StringPrefField history() {
        // Defaults to "[]" rather than an empty string, so a JSON parser reading it before
        // anything is saved gets an empty list instead of failing.
        return stringField(TEMP_HISTORY_LIST, "[]");
    }

    public BooleanPrefField playFirstTimeVod() {
        return booleanField(PREF_PLAY_FIRST_TIME_VOD, true);
    }

    public BooleanPrefField playFirstTimeLive() {
        return booleanField(PREF_PLAY_FIRST_TIME_LIVE, true);
    }

    public StringPrefField eventCloseTime() {
        // Null default, here and in eventStopTime, so an unset time reads as null, not as an empty
        // string that a time parser might reject.
        return stringField(PREF_EVENT_CLOSE_TIME, null);
    }

    public StringPrefField eventStopTime() {
        return stringField(PREF_EVENT_STOP_TIME, null);
    }

    public BooleanPrefField initAppStart() {
        return booleanField(PREF_KEY_INIT_APP_START, true);
    }

    public StringPrefField fcmToken() {
        return stringField(PREF_FCM_TOKEN, StringUtils.EMPTY);
    }

    public IntPrefField recentlySeenRankTab() {
        return intField(PREF_RECENTLY_SEEN_RANK_TAB, 0);
    }

    public StringSetPrefField badKeywords() {
        // The key constant must stay exactly as written even though it differs from the method
        // name, or values already stored under it can no longer be read. The default for the set
        // is null, not an empty set.
        return stringSetField(PREF_BAF_KEYWORDS, null);
    }

}
