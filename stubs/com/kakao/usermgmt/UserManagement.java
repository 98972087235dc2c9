/*
 * Stand-in for the login SDK, v1 (served by no registry): com.kakao.usermgmt.UserManagement. It
 * answers for the stand-in user while the session is open, and "session closed" (not logged in)
 * otherwise.
 */
package com.kakao.usermgmt;

import com.kakao.auth.ApiResponseCallback;
import com.kakao.auth.Session;
import com.kakao.network.ErrorResult;
import com.kakao.usermgmt.callback.LogoutResponseCallback;
import com.kakao.usermgmt.callback.MeResponseCallback;
import com.kakao.usermgmt.callback.MeV2ResponseCallback;
import com.kakao.usermgmt.callback.UnLinkResponseCallback;
import com.kakao.usermgmt.response.MeV2Response;
import com.kakao.usermgmt.response.model.UserProfile;

import java.util.Map;

public class UserManagement {
    public static final long STAND_IN_USER_ID = 1000001L;
    private static final UserManagement INSTANCE = new UserManagement();

    public static UserManagement getInstance() {
        return INSTANCE;
    }

    private static boolean closed(ApiResponseCallback<?> callback) {
        if (Session.getCurrentSession().isOpened()) {
            return false;
        }
        callback.onSessionClosed(new ErrorResult(-401, "not logged in"));
        return true;
    }

    /**
     * Calls back at once, on the caller's thread, with a fixed profile, where the SDK asks its
     * server first.
     */
    public void requestMe(MeResponseCallback callback) {
        if (!closed(callback)) callback.onSuccess(new UserProfile(STAND_IN_USER_ID, "stand-in user"));
    }

    public void me(MeV2ResponseCallback callback) {
        if (!closed(callback)) callback.onSuccess(new MeV2Response(STAND_IN_USER_ID, "stand-in user"));
    }

    /**
     * Ignores properties, which the SDK sends with the signup.
     */
    public void requestSignup(ApiResponseCallback<Long> callback, Map<String, String> properties) {
        if (!closed(callback)) callback.onSuccess(STAND_IN_USER_ID);
    }

    public void requestLogout(LogoutResponseCallback callback) {
        Session.getCurrentSession().close();
        callback.onCompleteLogout();
    }

    public void requestUnlink(UnLinkResponseCallback callback) {
        if (!closed(callback)) {
            Session.getCurrentSession().close();
            callback.onSuccess(STAND_IN_USER_ID);
        }
    }
}
