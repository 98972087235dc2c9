/*
 * Read-only preference for a set of strings under one key. read returns the stored set, or the
 * given default when the key is absent.
 */
package app.prefs.typed;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import java.util.Set;

public final class StringSetPreference extends Preference<Set<String>> {
    public StringSetPreference(SharedPreferences sharedPreferences, String key, Set<String> defaultValue) {
        super(sharedPreferences, key, defaultValue);
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        Intrinsics.checkNotNullParameter(key, "key");
    }

    @Override // app.prefs.typed.Preference
    public Set<String> read(Set<String> set) {
        // Callers must not modify the set returned by SharedPreferences.
        return this.prefs.getStringSet(this.prefKey, set);
    }
}
