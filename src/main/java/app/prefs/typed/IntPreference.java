package app.prefs.typed;

import android.content.SharedPreferences;

import h2.n.c.Intrinsics;

/**
 * Int preference stored as a plain int; unlike StringPreference, values never pass through encrypt
 * or decrypt.
 */
public final class IntPreference extends Preference<Integer> {
    public IntPreference(SharedPreferences sharedPreferences, String key, int defaultValue) {
        super(sharedPreferences, key, Integer.valueOf(defaultValue));
        Intrinsics.e(sharedPreferences, "sharedPreferences");
        Intrinsics.e(key, "key");
    }

    @Override // app.prefs.typed.Preference
    public Integer read(Integer num) {
        // Unboxes num, so a null default throws NullPointerException.
        return Integer.valueOf(this.prefs.getInt(this.prefKey, num.intValue()));
    }

    public void save(int value) {
        SharedPreferences.Editor edit = this.prefs.edit();
        Intrinsics.b(edit, "editor");
        edit.putInt(this.prefKey, value);
        edit.apply();
    }
}
