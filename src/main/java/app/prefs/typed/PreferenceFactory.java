/*
 * Base for preference factories: it keeps one SharedPreferences and builds typed preferences bound
 * to it. Each call returns a new object, and objects built for the same key read and write the
 * same entry.
 */
package app.prefs.typed;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public abstract class PreferenceFactory {
    public final SharedPreferences prefs;

    /**
     * context is only null-checked; it is not stored.
     */
    public PreferenceFactory(Context context, SharedPreferences sharedPreferences) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        this.prefs = sharedPreferences;
    }

    public final IntPreference intPreference(String str, int i) {
        Intrinsics.checkNotNullParameter(str, "key");
        return new IntPreference(this.prefs, str, i);
    }

    public final BooleanPreference booleanPreference(String str, boolean z) {
        Intrinsics.checkNotNullParameter(str, "key");
        return new BooleanPreference(this.prefs, str, z);
    }

    public final StringPreference stringPreference(String str, String defaultValue) {
        Intrinsics.checkNotNullParameter(str, "key");
        return new StringPreference(this.prefs, str, defaultValue);
    }
}
