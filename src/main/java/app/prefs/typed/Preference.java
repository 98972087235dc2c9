/*
 * Base of the typed preferences: it binds one SharedPreferences and key to a default, and getValue
 * or get passes that default to the subclass's read. The encrypt and decrypt helpers wrap
 * PlayBallUtils calls. They return the input string whenever the call throws or yields null, so
 * unencrypted values pass through unchanged.
 */
package app.prefs.typed;

import android.content.SharedPreferences;

import app.util.PlayBallUtils;

import kotlin.jvm.internal.Intrinsics;

public abstract class Preference<T> {
    public final SharedPreferences prefs;
    public final String prefKey;
    public final T defaultValue;

    public Preference(SharedPreferences sharedPreferences, String prefKey, T defaultValue) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "pref");
        Intrinsics.checkNotNullParameter(prefKey, "key");
        this.prefs = sharedPreferences;
        this.prefKey = prefKey;
        this.defaultValue = defaultValue;
    }

    public abstract T read(T t);

    public final String encrypt(String str) {
        Object obj;
        Intrinsics.checkNotNullParameter(str, "<this>");
        try {
            obj = PlayBallUtils.encryptPayload(str);
        } catch (Throwable th) {
            obj = kotlin.ResultKt.createFailure(th);
        }
        // A kotlin.Result.Failure result maps to null and therefore to the input str.
        String result = (String) (obj instanceof kotlin.Result.Failure ? null : obj);
        return result != null ? result : str;
    }

    public final String decrypt(String str) {
        Object obj;
        Intrinsics.checkNotNullParameter(str, "<this>");
        try {
            // Empty input skips decryption entirely.
            if (str.isEmpty()) {
                obj = str;
            } else {
                // Encrypted data is expected as two parts joined by ';'. The first part is
                // decrypted with the hex key to obtain the key for the second part. Input with no
                // ';', e.g. "abc", throws here and is returned unchanged.
                String[] split = str.split(";");
                if (split.length < 2) {
                    throw new RuntimeException("this is not encrypt data");
                }
                obj = PlayBallUtils.decryptAes(split[1], PlayBallUtils.extractKey(PlayBallUtils.decryptAes(split[0], PlayBallUtils.getHexKey())));
            }
        } catch (Throwable th) {
            obj = kotlin.ResultKt.createFailure(th);
        }
        String result = (String) (obj instanceof kotlin.Result.Failure ? null : obj);
        return result != null ? result : str;
    }

    public final T getValue() {
        return read(this.defaultValue);
    }

    public final T get() {
        return getValue();
    }
}
