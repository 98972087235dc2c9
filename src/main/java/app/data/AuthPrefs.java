/*
 * Keeps login state and the signed-in user's profile in a private SharedPreferences file, and each
 * accessor builds a typed wrapper for one fixed key and default on every call. saveUser takes a
 * User and writes its id, name, PD level code and group label through these same wrappers.
 * hasAccessToken and isLoggedIn only read. They work together, so a session counts as logged in
 * only when a non-empty token is stored and authStep holds 6.
 */
package app.data;

import android.content.Context;

import com.kakao.playball.domain.model.user.PDLevel;
import com.kakao.playball.domain.model.user.User;
import com.kakao.playball.domain.model.user.UserGroup;
import com.kakao.playball.domain.model.user.UserGroupData;

import app.prefs.typed.BooleanPreference;
import app.prefs.typed.IntPreference;
import app.prefs.typed.LongPreference;
import app.prefs.typed.PreferenceFactory;
import app.prefs.typed.StringPreference;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AuthPrefs extends PreferenceFactory {
    public AuthPrefs(Context context) {
        super(context, context.getSharedPreferences("com.kakao.playball.preferences.AuthPref", Context.MODE_PRIVATE));
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public final IntPreference authStep() {
        return intPreference("PREF_AUTH_STEP", 1);
    }

    public final StringPreference accessToken() {
        return stringPreference("PREF_ACCESS_TOKEN", "");
    }

    public final void saveUser(User user) {
        Intrinsics.checkNotNullParameter(user, "user");
        LongPreference userId = userId();
        Long id = user.getId();
        // A null id throws here, before any write, so a user without an id changes no stored
        // value.
        Intrinsics.checkNotNull(id);
        userId.save(id);
        userName().save(user.getName());
        PDLevel pdLevel = user.getPdLevel();
        // A null level skips the write and keeps any level stored earlier. C's code is only the
        // key's default.
        if (pdLevel != null) {
            stringPreference("PREF_USER_PD_LEVEL", PDLevel.C.getCode()).save(pdLevel.getCode());
        }
        // Group rules: a null list saves "personal". A LIVE_OFFICIAL entry saves "official" and
        // stops. A list without one saves "personal".
        List<UserGroupData> userGroupDataList = user.getUserGroupDataList();
        if (userGroupDataList != null) {
            for (UserGroupData userGroupData : userGroupDataList) {
                // Each entry's second component is compared by identity with LIVE_OFFICIAL, so the
                // first match ends the loop.
                if (UserGroup.LIVE_OFFICIAL == userGroupData.component2()) {
                    userGroup().save("official");
                    return;
                }
            }
            userGroup().save("personal");
            return;
        }
        userGroup().save("personal");
    }

    public final BooleanPreference accountEnabled() {
        return booleanPreference("PREF_AUTH_ENABLE_ACCOUNT", false);
    }

    public final boolean hasAccessToken() {
        CharSequence charSequence = (CharSequence) accessToken().getValue();
        // A null value and an empty string both count as having no token.
        return !(charSequence == null || charSequence.length() == 0);
    }

    public final boolean isLoggedIn() {
        // Both conditions must hold. For example, token "abc" with step 6 gives true, token "abc"
        // with step 5 gives false, and an empty token gives false at any step.
        return hasAccessToken() && ((Number) authStep().getValue()).intValue() == 6;
    }

    public final StringPreference userGroup() {
        return stringPreference("PREF_USER_PD_USER_GROUP", "personal");
    }

    public final LongPreference userId() {
        Intrinsics.checkNotNullParameter("PREF_USER_ID", "key");
        // The wrapper is built directly on this.prefs with a default of 0 rather than through a
        // factory helper.
        return new LongPreference(this.prefs, "PREF_USER_ID", 0L);
    }

    public final StringPreference userName() {
        return stringPreference("PREF_USER_NAME", "");
    }
}
