/*
 * Holds the sign-in screen's dependencies and launch options and exposes two LiveData streams that
 * the activity observes. Launch options are read once from the SavedStateHandle with defaults.
 * getSavedStep picks the step to resume from the stored access token and the saved step.
 */
package com.kakao.playball.ui.auth;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.SavedStateHandle;

import app.analytics.tracking.CompositeTracker;
import app.data.AuthPrefs;
import app.data.TemporaryPrefs;
import app.prefs.typed.IntPreference;
import app.provider.user.UserProvider;
import app.request.CoroutineViewModel;
import g.a.b.recycler.lifecycle.WrappedLiveData;
import app.auth.AuthManager;
import app.auth.AuthStep;
import org.apache.commons.lang3.StringUtils;


public final class AuthenticationViewModel extends CoroutineViewModel {
    public final Context appContext;
    public final TemporaryPrefs temporaryPref;
    public final AuthPrefs authPref;
    public final UserProvider userProvider;
    public final AuthManager kakaoSdkManager;
    public final CompositeTracker tracker;
    public final boolean selfCertification;
    public final String loginTitle;
    public final boolean optionMenu;
    /**
     * Writable side of the boolean event. booleanEvent is the same object typed as LiveData, so
     * observers cannot set it.
     */
    public final WrappedLiveData<Boolean> mutableBooleanEvent;
    public final LiveData<Boolean> booleanEvent;
    /**
     * Writable side of the step event, exposed read-only as stateEvent in the same way.
     */
    public final WrappedLiveData<AuthStep> mutableStateEvent;
    public final LiveData<AuthStep> stateEvent;

    public AuthenticationViewModel(Context context, TemporaryPrefs temporaryPref, AuthPrefs authPref, UserProvider userProvider, AuthManager kakaoSdkManager, CompositeTracker tracker, SavedStateHandle savedStateHandle) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(temporaryPref, "temporaryPref");
        Intrinsics.checkNotNullParameter(authPref, "authPref");
        Intrinsics.checkNotNullParameter(userProvider, "userProvider");
        Intrinsics.checkNotNullParameter(kakaoSdkManager, "kakaoSdkManager");
        Intrinsics.checkNotNullParameter(tracker, "tracker");
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        this.appContext = context;
        this.temporaryPref = temporaryPref;
        this.authPref = authPref;
        this.userProvider = userProvider;
        this.kakaoSdkManager = kakaoSdkManager;
        this.tracker = tracker;
        // Absent keys give defaults: false for SELF_CERTIFICATION, an empty string for LOGIN_TITLE
        // and false for OPTION_MENU.
        Boolean selfCertificationValue = (Boolean) savedStateHandle.get("SELF_CERTIFICATION");
        this.selfCertification = selfCertificationValue == null ? Boolean.FALSE : selfCertificationValue;
        String title = (String) savedStateHandle.get("LOGIN_TITLE");
        this.loginTitle = title == null ? "" : title;
        Boolean optionMenuValue = (Boolean) savedStateHandle.get("OPTION_MENU");
        this.optionMenu = optionMenuValue == null ? Boolean.FALSE : optionMenuValue;
        this.mutableBooleanEvent = new WrappedLiveData<>();
        Intrinsics.checkNotNullParameter(this.mutableBooleanEvent, "<this>");
        this.booleanEvent = this.mutableBooleanEvent;
        this.mutableStateEvent = new WrappedLiveData<>();
        Intrinsics.checkNotNullParameter(this.mutableStateEvent, "<this>");
        this.stateEvent = this.mutableStateEvent;
    }

    public final int getSavedStep() {
        // StringUtils.isEmpty is true for a null or empty token, so without a token the flow
        // restarts at 1 whatever step was stored. For example, an empty token with stored step 5
        // gives 1, while a present token with stored step 5 gives 5.
        boolean blank = StringUtils.isEmpty(this.authPref.accessToken().getValue());
        int step = 1;
        if (!blank) {
            IntPreference authStep = this.authPref.authStep();
            step = authStep.getValue();
        }
        return step;
    }
}
