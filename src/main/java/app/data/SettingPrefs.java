/*
 * Exposes app and playback settings as typed preference wrappers over one private preferences
 * file, each bound to a fixed key and default when its accessor is called. Global settings use
 * constant keys, while per-id settings build their key by appending a long id to a prefix, giving
 * one independent value per id. Only getLastVisitedVersion and setLastVisitedVersion read or write
 * a plain int directly instead of returning a wrapper.
 */
package app.data;

import android.content.Context;

import app.prefs.typed.BooleanPreference;
import app.prefs.typed.IntPreference;
import app.prefs.typed.LongPreference;
import app.prefs.typed.PreferenceFactory;
import app.prefs.typed.StringPreference;

import kotlin.jvm.internal.Intrinsics;

/**
 * Playback and app settings. Keys are what is stored on disk, so renaming one orphans the existing
 * values.
 */
public final class SettingPrefs extends PreferenceFactory {
    /**
     * Binds the inherited factory to the SettingPref file, which all the factory-built preferences
     * below read and write.
     */
    public SettingPrefs(Context context) {
        super(context, context.getSharedPreferences("com.kakao.playball.preferences.SettingPref", Context.MODE_PRIVATE));
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public final IntPreference vodQualityOption() {
        return intPreference("PREF_QUALITY_OPTION_VOD", 0);
    }

    public final BooleanPreference relateClipAutoPlay() {
        return booleanPreference("PREF_RELATE_CLIP_AUTO_PLAY", true);
    }

    /**
     * Distinct from quality(), which uses another key and defaults to 3 instead of 2.
     */
    public final IntPreference resolution() {
        return intPreference("resolution", 2);
    }

    public final BooleanPreference searchHistoryEnabled() {
        return booleanPreference("PREF_SEARCH_HISTORY_ENABLE", true);
    }

    /**
     * Per-id keys append the id to a prefix: titleOf(42) reads "title_42".
     */
    public final StringPreference titleOf(long j) {
        return stringPreference(Intrinsics.stringPlus("title_", Long.valueOf(j)), "");
    }

    public final IntPreference tough() {
        return intPreference("tough", 0);
    }

    public final StringPreference vodAutoReplayNextItem() {
        return stringPreference("PREF_VOD_AUTO_REPLAY_NEXT_ITEM", "");
    }

    /**
     * adSetting(7) uses the key "ad_7". Each id holds an independent value that defaults to 0.
     */
    public final IntPreference adSetting(long j) {
        return intPreference(Intrinsics.stringPlus("ad_", Long.valueOf(j)), 0);
    }

    public final BooleanPreference adInfoPush() {
        return booleanPreference("PREF_AD_INFO_PUSH", false);
    }

    public final BooleanPreference allowPlayLteMode() {
        return booleanPreference("PREF_ALLOW_PLAY_LTE_MODE", false);
    }

    /**
     * Built directly on prefs instead of through a factory helper, with a default of 0 ms when
     * nothing is stored.
     */
    public final LongPreference appDestroyTimerMs() {
        Intrinsics.checkNotNullParameter("PREF_APP_DESTROY_TIMER_MS", "key");
        return new LongPreference(this.prefs, "PREF_APP_DESTROY_TIMER_MS", 0L);
    }

    public final StringPreference appVersion() {
        // An unset value reads the literal default here, not the version of the running build.
        return stringPreference("PREF_APP_VERSION", "1.12.1");
    }

    /** The version code of the build that last passed the splash's version check. */
    public final int getLastVisitedVersion() {
        // Returns 0 until setLastVisitedVersion first saves a value, so 0 means no version has
        // been recorded.
        return intPreference("PREF_LAST_VISITED_VERSION", 0).getValue();
    }

    public final void setLastVisitedVersion(int versionCode) {
        // The key and default must match the getter; changing one alone makes the getter and
        // setter use different values.
        intPreference("PREF_LAST_VISITED_VERSION", 0).save(versionCode);
    }

    public final IntPreference category() {
        return intPreference("category", 37);
    }

    /**
     * channelSetting(5) reads "channel_5", which defaults to 0 for any id never saved.
     */
    public final IntPreference channelSetting(long j) {
        return intPreference(Intrinsics.stringPlus("channel_", Long.valueOf(j)), 0);
    }

    public final IntPreference clipIsPrivate(long j) {
        // Unlike the other per-id ints here, this one defaults to 1.
        return intPreference(Intrinsics.stringPlus("clipIsPrivate_", Long.valueOf(j)), 1);
    }

    public final IntPreference clipUpload(long j) {
        return intPreference(Intrinsics.stringPlus("clipUpload_", Long.valueOf(j)), 0);
    }

    /**
     * cookie and declarationCount both default to 10 but are separate keys.
     */
    public final IntPreference cookie() {
        return intPreference("cookie", 10);
    }

    /** The words around the sender's name in a read-out reward (the camera's TTS settings). */
    public final StringPreference customFirst() {
        return stringPreference("customFirst", "\ub2d8\uaed8\uc11c");
    }

    /**
     * Pairs with customFirst. Each falls back to its own fixed default until a value is saved
     * under its key.
     */
    public final StringPreference customSecond() {
        return stringPreference("customSecond", "\ud6c4\uc6d0 \ud558\uc600\uc2b5\ub2c8\ub2e4");
    }

    public final IntPreference declarationCount() {
        return intPreference("declaration_count", 10);
    }

    public final IntPreference donation(long j) {
        return intPreference(Intrinsics.stringPlus("donation_", Long.valueOf(j)), 0);
    }

    public final BooleanPreference pipEnabled() {
        return booleanPreference("KEY_ENABLE_PIP", false);
    }

    public final StringPreference hideChatReaction() {
        return stringPreference("PREF_HIDE_CHAT_REACTION", "");
    }

    public final IntPreference homeLiveTabSort() {
        return intPreference("PREF_HOME_LIVE_TAB_SORT", 0);
    }

    public final BooleanPreference liveBroadcastPush() {
        return booleanPreference("PREF_LIVE_BROADCAST_PUSH", false);
    }

    /**
     * An unset maxUser reads 3000.
     */
    public final IntPreference maxUser() {
        return intPreference("maxUser", 3000);
    }

    public final IntPreference needLogin() {
        return intPreference("needLogin", 0);
    }

    /**
     * The prefix is "needPasswords_", which is distinct from the "passwords_" prefix used by
     * passwords(j), although both are keyed by the same id.
     */
    public final BooleanPreference needPassword(long j) {
        return booleanPreference(Intrinsics.stringPlus("needPasswords_", Long.valueOf(j)), false);
    }

    public final StringPreference noticeUrl() {
        // The default is a URL whose path is already percent-encoded and is returned exactly as
        // written.
        return stringPreference("PREF_NOTICE_URL", "http://notice.example/category/%EA%B3%B5%EC%A7%80%EC%82%AC%ED%95%AD");
    }

    /**
     * passwords(3) reads "passwords_3" and defaults to an empty string. That key is separate from
     * the needPassword flag for the same id.
     */
    public final StringPreference passwords(long j) {
        return stringPreference(Intrinsics.stringPlus("passwords_", Long.valueOf(j)), "");
    }

    /**
     * Default 3, separate from the live and VOD quality options, which both default to 0.
     */
    public final IntPreference quality() {
        return intPreference("quality", 3);
    }

    /**
     * Pairs with vodQualityOption: live and VOD playback keep independent quality choices under
     * different keys.
     */
    public final IntPreference liveQualityOption() {
        return intPreference("PREF_QUALITY_OPTION_LIVE", 0);
    }
}
