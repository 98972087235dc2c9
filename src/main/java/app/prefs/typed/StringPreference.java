/*
 * String setting whose value is encrypted through Preference.encrypt on save and decrypted on
 * read.
 */
package app.prefs.typed;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class StringPreference extends Preference<String> {
    public StringPreference(SharedPreferences sharedPreferences, String key, String str) {
        super(sharedPreferences, key, str);
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        Intrinsics.checkNotNullParameter(key, "key");
    }

    @Override // app.prefs.typed.Preference
    public String read(String str) {
        // When the key is absent, the default also passes through decrypt. decrypt returns it
        // unchanged when it is empty or cannot be decrypted.
        String string = this.prefs.getString(this.prefKey, str);
        if (string == null) {
            return null;
        }
        return decrypt(string);
    }

    public void save(String value) {
        String str;
        SharedPreferences.Editor edit = this.prefs.edit();
        Intrinsics.checkExpressionValueIsNotNull(edit, "editor");
        String key = this.prefKey;
        // A null value is written as null, which SharedPreferences treats as removing the key.
        if (value == null) {
            str = null;
        } else {
            str = encrypt(value);
        }
        edit.putString(key, str);
        edit.apply();
    }

    public void set(String value) {
        save(value);
    }
}
