/*
 * Reads and writes player settings in a private SharedPreferences store. The store is opened
 * lazily, on first use, through the host application context, so that context must exist before
 * any method here runs.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.kakao.tv.player.model.enums.VideoProfile;

import player.host.PlayerHost;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.ArraysKt;

public final class PlayerPrefs {

    public static final PlayerPrefs instance = null;

    public static final Lazy prefs = LazyKt.lazy(
            () -> PlayerHost.getApplicationContext().getSharedPreferences(
                    "KAKAO_TV", Context.MODE_PRIVATE));

    public static String getUuid() {
        String uuid = getPrefs().getString("KAKAO_TV_UUID", "");
        return uuid != null ? uuid : "";
    }

    public static VideoProfile getVideoProfile() {
        int value = getPrefs().getInt("KAKAO_TV_VIDEO_PROFILE", -1);
        // The stored int is an index into VideoProfile.values(). The default of -1, or any index
        // past the last value, yields null instead of throwing.
        return ArraysKt.getOrNull(VideoProfile.values(), value);
    }

    public static void saveUuid(String value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putString("KAKAO_TV_UUID", value);
        editor.apply();
    }

    public static SharedPreferences getPrefs() {
        return (SharedPreferences) prefs.getValue();
    }
}
