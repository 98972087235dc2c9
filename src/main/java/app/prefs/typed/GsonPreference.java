/*
 * Read-only preference holding an object of any type, stored as a string that may be encrypted and
 * holds JSON. The first read decrypts the stored string through Preference.decrypt, parses it with
 * the Gson instance into the type described by typeToken, and caches the result. Later reads
 * return that cached value.
 */
package app.prefs.typed;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.atomic.AtomicReference;

public final class GsonPreference<T> extends Preference<T> {
    public final Gson gson;
    /**
     * Null until the first read. Once set it is never replaced, so later default arguments and
     * later changes to the stored string are not seen by this instance.
     */
    public AtomicReference<T> cachedValue;
    public final com.google.common.reflect.TypeToken<T> typeToken;

    public GsonPreference(final Gson gson, final com.google.common.reflect.TypeToken<T> token, final SharedPreferences sharedPreferences, final String key, final T defaultValue) {
        super(sharedPreferences, key, defaultValue);
        Intrinsics.checkNotNullParameter(gson, "gson");
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(sharedPreferences, "pref");
        Intrinsics.checkNotNullParameter(key, "key");
        this.gson = gson;
        this.typeToken = token;
    }

    @Override // app.prefs.typed.Preference
    @SuppressWarnings("unchecked")
    public T read(T t) {
        if (this.cachedValue == null) {
            final String s = this.prefs.getString(this.prefKey, (String)null);
            final String decrypt;
            if (s == null) {
                decrypt = null;
            } else {
                decrypt = this.decrypt(s);
            }
            // If nothing is stored or gson.fromJson returns null, the caller's default t is what gets
            // cached.
            if (decrypt != null) {
                // typeToken.getType() carries the generic arguments, so parameterized types parse
                // into their declared element types.
                final Object parsed = this.gson.fromJson(decrypt, this.typeToken.getType());
                if (parsed != null) {
                    t = (T) parsed;
                }
            }
            this.cachedValue = new AtomicReference<T>(t);
        }
        final AtomicReference<T> cachedValue = this.cachedValue;
        if (cachedValue != null) {
            return cachedValue.get();
        }
        Intrinsics.throwUninitializedPropertyAccessException("value");
        throw null;
    }
}
