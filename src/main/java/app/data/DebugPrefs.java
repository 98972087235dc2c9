/*
 * Exposes two typed debug preferences, a host string and a host-change flag, over their own
 * private preferences file. Each accessor asks the inherited factory for a wrapper bound to a
 * fixed key and default whenever it is called.
 */
package app.data;

import android.content.Context;

import app.prefs.typed.BooleanPreference;
import app.prefs.typed.PreferenceFactory;
import app.prefs.typed.StringPreference;

import kotlin.jvm.internal.Intrinsics;

/**
 * Debug host override. host() stays empty and hostChange() stays false until something writes
 * them.
 */
public final class DebugPrefs extends PreferenceFactory {
    public DebugPrefs(Context context) {
        super(context, context.getSharedPreferences("com.kakao.playball.preferences.DebugPref", Context.MODE_PRIVATE));
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * These keys exist only in the debug file, so they cannot clash with keys stored in the other
     * preference files.
     */
    public final StringPreference host() {
        return stringPreference("DEBUG_PREF_HOST", "");
    }

    public final BooleanPreference hostChange() {
        return booleanPreference("DEBUG_PREF_HOST_CHANGE", false);
    }
}
