/*
 * Integer setting under one key. read returns the stored int, or the supplied default when the key
 * is absent. save writes with apply, which updates the in-memory map at once and persists to disk
 * in the background.
 */
package app.prefs.typed;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class IntPreference extends Preference<Integer> {
    public IntPreference(SharedPreferences sharedPreferences, String key, int defaultValue) {
        super(sharedPreferences, key, Integer.valueOf(defaultValue));
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        Intrinsics.checkNotNullParameter(key, "key");
    }

    @Override // app.prefs.typed.Preference
    public Integer read(Integer num) {
        // num is unboxed, so a null default throws NullPointerException.
        return Integer.valueOf(this.prefs.getInt(this.prefKey, num.intValue()));
    }

    public void save(int value) {
        SharedPreferences.Editor edit = this.prefs.edit();
        Intrinsics.checkExpressionValueIsNotNull(edit, "editor");
        edit.putInt(this.prefKey, value);
        edit.apply();
    }

    public void set(Integer value) {
        save(value);
    }
}
