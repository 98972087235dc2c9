/*
 * Keeps the signed-in user's auth progress and profile in a private SharedPreferences file named
 * after this class's canonical name. Each accessor asks the inherited helper for a typed field
 * wrapper bound to one fixed key and default, and callers read or write through that wrapper's
 * get() and put(). bindUser copies a User's values into several of those keys in one pass.
 * isAuthorized and hasAccessToken read the stored token, and isAuthorized also reads the stored
 * step.
 */
package com.kakao.playball.preferences;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.common.base.Optional;
import com.kakao.playball.domain.model.user.PDLevel;
import com.kakao.playball.domain.model.user.User;
import com.kakao.playball.model.user.UserEventAgreementData;
import com.kakao.playball.preferences.impl.BooleanPrefField;
import com.kakao.playball.preferences.impl.IntPrefField;
import com.kakao.playball.preferences.impl.LongPrefField;
import com.kakao.playball.preferences.impl.SharedPreferencesHelper;
import com.kakao.playball.preferences.impl.StringPrefField;

import org.apache.commons.lang3.StringUtils;

/**
 * Authorization 관련된 Prefrence
 */
public class AuthPref extends SharedPreferencesHelper {
    private static final String PREF_AUTH_STEP = "PREF_AUTH_STEP";
    private static final String PREF_AUTH_ENABLE_ACCOUNT = "PREF_AUTH_ENABLE_ACCOUNT";
    private static final String PREF_ACCESS_TOKEN = "PREF_ACCESS_TOKEN";
    private static final String PREF_USER_ID = "PREF_USER_ID";
    private static final String PREF_USER_NAME = "PREF_USER_NAME";
    private static final String PREF_USER_THUMBNAIL = "PREF_USER_THUMBNAIL";
    private static final String PREF_DEFAULT_CHANNEL_ID = "PREF_DEFAULT_CHANNEL_ID";
    private static final String CAN_ADD_SYRINIA_PLUS_FRIEND = "CAN_ADD_SYRINIA_PLUS_FRIEND";
    private static final String USE_EVENT_MARKETING = "USE_EVENT_MARKETING";
    private static final String AGREEMENT_TIME = "AGREEMENT_TIME";

    //pd check point
    private static final String PREF_USER_PD_LEVEL = "PREF_USER_PD_LEVEL";
    private static final String PREF_USER_PD_CAN_TOUGH_LEVEL = "PREF_USER_PD_CAN_TOUGH_LEVEL";

    public AuthPref(@NonNull Context context) {
        // The file name comes from the canonical class name, so moving or renaming this class
        // points it at a different, empty file and leaves earlier values unreachable.
        super(context, context.getSharedPreferences(AuthPref.class.getCanonicalName(), Context.MODE_PRIVATE));
    }

    /**
     * Defaults to 1 when nothing is stored, and isAuthorized accepts only 6, so a fresh install is
     * never authorized.
     */
    public IntPrefField authStep() {
        return intField(PREF_AUTH_STEP, 1);
    }

    public BooleanPrefField enableAccount() {
        return booleanField(PREF_AUTH_ENABLE_ACCOUNT, false);
    }

    public StringPrefField authToken() {
        return stringField(PREF_ACCESS_TOKEN, StringUtils.EMPTY);
    }

    /**
     * Both conditions must hold: a non-empty token with step 5 gives false here, while
     * hasAccessToken would return true for the same data.
     */
    public boolean isAuthorized() {
        // step 6: verification finished
        return !StringUtils.isEmpty(authToken().get())
            && authStep().get().intValue() == 6;
    }

    public boolean hasAccessToken() {
        return !StringUtils.isEmpty(authToken().get());
    }

    public LongPrefField userId() {
        return longField(PREF_USER_ID, 0L);
    }

    public StringPrefField userName() {
        return stringField(PREF_USER_NAME, StringUtils.EMPTY);
    }

    public StringPrefField userThumbnail() {
        return stringField(PREF_USER_THUMBNAIL, StringUtils.EMPTY);
    }

    public LongPrefField defaultChannelId() {
        return longField(PREF_DEFAULT_CHANNEL_ID, 0L);
    }

    /**
     * When no level has been stored, the default is the code of PDLevel.C, not an empty string.
     */
    public StringPrefField pdLevel() {
        return stringField(PREF_USER_PD_LEVEL, PDLevel.C.getCode());
    }

    public BooleanPrefField canToughLive() {
        return booleanField(PREF_USER_PD_CAN_TOUGH_LEVEL, false);
    }

    /**
     * Overwrites id, name, default channel, thumbnail and the tough-live flag on every call. The
     * PD level and the agreement time are written only when the user carries them, so a null there
     * keeps whatever an earlier call stored.
     */
    public void bindUser(@NonNull User user) {
        userId().put(user.getId());
        userName().put(user.getName());
        defaultChannelId().put(user.getDefaultChannelId());

        // Missing skin data or a null profile URL both end as an empty string, so this path never
        // stores null as the thumbnail.
        String userThumb = "";
        if (user.getUserSkinData() != null) {
            userThumb = Optional.fromNullable(user.getUserSkinData().getProfileImageUrl()).or("");
        }
        userThumbnail().put(userThumb);

        // PD check point
        canToughLive().put(user.getCanToughLive());
        final PDLevel pdLevel = user.getPdLevel();
        if (pdLevel != null) {
            pdLevel().put(pdLevel.getCode());
        }

        final UserEventAgreementData userEventAgreementData = user.getUserEventAgreementData();
        if (userEventAgreementData != null) {
            agreementTime().put(userEventAgreementData.getAgreementTime());
        }

    }

    public BooleanPrefField canAddPlusFriend() {
        return booleanField(CAN_ADD_SYRINIA_PLUS_FRIEND, Boolean.FALSE);
    }

    public BooleanPrefField useEventMarketing() {
        return booleanField(USE_EVENT_MARKETING, Boolean.FALSE);
    }

    /**
     * Set only through bindUser when the user has agreement data. Its default is an empty string.
     */
    public StringPrefField agreementTime() {
        return stringField(AGREEMENT_TIME, "");
    }
}
