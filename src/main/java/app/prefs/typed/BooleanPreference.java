/*
 * Boolean setting stored under one key in the SharedPreferences handed to Preference. Reads fall
 * back to the given default when the key is absent, and writes go through an editor that is
 * applied asynchronously.
 */
package app.prefs.typed;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class BooleanPreference extends Preference<Boolean> {
    public BooleanPreference(SharedPreferences sharedPreferences, String key, boolean defaultValue) {
        super(sharedPreferences, key, defaultValue);
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        Intrinsics.checkNotNullParameter(key, "key");
    }

    @Override // app.prefs.typed.Preference
    public Boolean read(Boolean bool) {
        // The default is unboxed here, so a null default throws NullPointerException before the
        // preferences are read.
        return load(bool.booleanValue());
    }

    public Boolean load(boolean z) {
        return Boolean.valueOf(this.prefs.getBoolean(this.prefKey, z));
    }

    public void save(boolean value) {
        SharedPreferences.Editor edit = this.prefs.edit();
        Intrinsics.checkExpressionValueIsNotNull(edit, "editor");
        edit.putBoolean(this.prefKey, value);
        edit.apply();
    }

    public void set(Boolean value) {
        save(value);
    }
}
