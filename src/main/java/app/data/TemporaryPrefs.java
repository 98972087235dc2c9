/*
 * Holds device-level and short-lived values in a second private SharedPreferences file, each under
 * a fixed key, or for updateCancelled a key built from the argument. adId differs from the other
 * accessors. It builds one JSON-backed GsonPreference for GoogleAdId on its first call and returns
 * that same instance from the field afterwards. deviceKey reads deviceId and derives an identifier
 * from it.
 */
package app.data;

import android.content.Context;

import com.google.gson.Gson;
import com.kakao.playball.domain.model.adid.GoogleAdId;

import app.prefs.typed.BooleanPreference;
import app.prefs.typed.GsonPreference;
import app.prefs.typed.PreferenceFactory;
import app.prefs.typed.StringPreference;

import app.util.PlayBallUtils;

import com.google.common.reflect.TypeToken;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class TemporaryPrefs extends PreferenceFactory {
    /**
     * Null until the first adId() call, and reused after that, so all later calls share one Gson
     * and one wrapper.
     */
    public GsonPreference<GoogleAdId> adIdCache;

    public TemporaryPrefs(Context context) {
        super(context, context.getSharedPreferences("com.kakao.playball.preferences.TemporaryPref", Context.MODE_PRIVATE));
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public final GsonPreference<GoogleAdId> adId() {
        if (this.adIdCache == null) {
            Gson forApi = PlayBallUtils.createGson();
            Intrinsics.checkNotNullExpressionValue(forApi, "forApi()");
            TypeToken<GoogleAdId> of = TypeToken.of(GoogleAdId.class);
            Intrinsics.checkNotNullExpressionValue(of, "of(GoogleAdId::class.java)");
            GoogleAdId instance = GoogleAdId.Companion.getDefault();
            this.adIdCache = new GsonPreference<>(forApi, of, this.prefs, "PREF_ADID_JSON", instance);
        }
        GsonPreference<GoogleAdId> gsonPreference = this.adIdCache;
        // This check fails only if the field is null at this point, and then the call throws
        // instead of returning.
        if (gsonPreference != null) {
            return gsonPreference;
        }
        Intrinsics.throwUninitializedPropertyAccessException("_adId");
        throw null;
    }

    public final StringPreference deviceId() {
        return stringPreference("DEVICE_ID", "");
    }

    public final StringPreference fcmToken() {
        return stringPreference("PREF_FCM_TOKEN", "");
    }

    public final String deviceKey() {
        // The device id is joined to a fixed suffix. For example, id "abc" gives "abc@android" and
        // an empty id gives "@android".
        String format = String.format("%s@%s", Arrays.copyOf(new Object[]{deviceId().getValue(), "android"}, 2));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
        return format;
    }

    public final BooleanPreference updateCancelled(String str) {
        // The argument is appended to the key, so "2.1" gives "PREF_KEY_UPDATE_CANCEL_2.1" and a
        // null argument gives a key ending in "null". Each value tracks its own flag.
        return booleanPreference(Intrinsics.stringPlus("PREF_KEY_UPDATE_CANCEL_", str), false);
    }

    public final StringPreference tiaraTChannel() {
        // Unlike the other string keys here, these two default to null rather than "".
        return stringPreference("PREF_TIARA_T_CH", null);
    }

    public final StringPreference tiaraTSource() {
        return stringPreference("PREF_TIARA_T_SRC", null);
    }
}
