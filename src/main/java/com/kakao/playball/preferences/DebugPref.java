/*
 * Holds developer switches in their own private SharedPreferences file, separate from the user
 * settings. It has a flag and a host string for overriding the host, and flags for player ads,
 * on-screen log output and a short ad interval. The keys are public, so other code can use them
 * directly as well as through the typed field wrappers returned here.
 */
package com.kakao.playball.preferences;

import android.content.Context;

import androidx.annotation.NonNull;

import org.apache.commons.lang3.StringUtils;
import com.kakao.playball.preferences.impl.BooleanPrefField;
import com.kakao.playball.preferences.impl.SharedPreferencesHelper;
import com.kakao.playball.preferences.impl.StringPrefField;

public class DebugPref extends SharedPreferencesHelper {
    public static final String DEBUG_PREF_HOST_CHANGE = "DEBUG_PREF_HOST_CHANGE";
    public static final String DEBUG_PREF_HOST = "DEBUG_PREF_HOST";
    public static final String DEBUG_PREF_PLAYER_AD = "DEBUG_PREF_PLAYER_AD";
    public static final String DEBUG_PREF_LOG_OUTPUT_SYSTEM_WINDOW = "DEBUG_PREF_LOG_OUTPUT_SYSTEM_WINDOW";
    public static final String DEBUG_PREF_PLAYER_CJ_AD_SHORT_INTERVAL = "DEBUG_PREF_PLAYER_CJ_AD_SHORT_INTERVAL";

    public DebugPref(@NonNull Context context) {
        // Like the other preference classes, the file name is this class's canonical name.
        super(context, context.getSharedPreferences(DebugPref.class.getCanonicalName(), Context.MODE_PRIVATE));
    }

    public BooleanPrefField klimtHostChangeEnable() {
        return booleanField(DEBUG_PREF_HOST_CHANGE, Boolean.FALSE);
    }

    public StringPrefField klimtHost() {
        return stringField(DEBUG_PREF_HOST, StringUtils.EMPTY);
    }

    public BooleanPrefField playerAd() {
        // Unlike the other flags here, this one defaults to true, so player ads stay on until the
        // flag is cleared.
        return booleanField(DEBUG_PREF_PLAYER_AD, Boolean.TRUE);
    }

    public BooleanPrefField logOutputSystemWindow() {
        return booleanField(DEBUG_PREF_LOG_OUTPUT_SYSTEM_WINDOW, Boolean.FALSE);
    }

    public BooleanPrefField playerCjAdShortInterval() {
        return booleanField(DEBUG_PREF_PLAYER_CJ_AD_SHORT_INTERVAL, Boolean.FALSE);
    }
}
