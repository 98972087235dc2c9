/*
 * Answers whether a user is logged in by asking the auth preferences it gets at construction; it
 * keeps no state of its own.
 */
package com.kakao.playball.ui.my;

import androidx.lifecycle.ViewModel;

import app.data.AuthPrefs;

import kotlin.jvm.internal.Intrinsics;

public final class MyActivityViewModel extends ViewModel {
    public final AuthPrefs authPreferences;

    public MyActivityViewModel(AuthPrefs authPref) {
        super();
        Intrinsics.checkNotNullParameter(authPref, "authPref");

        authPreferences = authPref;
    }

    public final boolean isLoggedIn() {
        return authPreferences.isLoggedIn();
    }
}
