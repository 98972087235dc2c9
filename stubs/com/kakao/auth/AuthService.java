/*
 * Stand-in for the login SDK, v1 (served by no registry): com.kakao.auth.AuthService. The age check is
 * not rebuilt: it answers that it could not be done.
 */
package com.kakao.auth;

import android.app.Activity;
import android.os.Bundle;

import com.kakao.auth.callback.AccountResponseCallback;
import com.kakao.network.ErrorResult;

public class AuthService {
    public enum AgeAuthLevel { LEVEL_1, LEVEL_2 }

    public enum AgeLimit { LIMIT_12, LIMIT_15, LIMIT_18, LIMIT_19 }

    private static final AuthService INSTANCE = new AuthService();

    public static AuthService getInstance() {
        return INSTANCE;
    }

    public void requestShowAgeAuthDialog(AccountResponseCallback callback, Bundle params, Activity activity) {
        if (!Session.getCurrentSession().isOpened()) {
            callback.onSessionClosed(new ErrorResult(-401, "not logged in"));
        } else {
            callback.onFailure(new ErrorResult(-777, "age check not available"));
        }
    }
}
