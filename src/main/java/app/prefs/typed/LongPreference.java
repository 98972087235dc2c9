/*
 * Long setting under one key, used like the other typed preferences. read returns the stored long
 * or the given default, and set and save write it and apply the edit without waiting for the disk
 * write.
 */
package app.prefs.typed;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class LongPreference extends Preference<Long> {
    public LongPreference(SharedPreferences sharedPreferences, String key, long defaultValue) {
        super(sharedPreferences, key, Long.valueOf(defaultValue));
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        Intrinsics.checkNotNullParameter(key, "key");
    }

    @Override // app.prefs.typed.Preference
    public Long read(Long l) {
        // A null default fails on unboxing.
        return Long.valueOf(this.prefs.getLong(this.prefKey, l.longValue()));
    }

    public void save(long value) {
        SharedPreferences.Editor edit = this.prefs.edit();
        Intrinsics.checkExpressionValueIsNotNull(edit, "editor");
        edit.putLong(this.prefKey, value);
        edit.apply();
    }

    public void set(Long value) {
        save(value);
    }
}
