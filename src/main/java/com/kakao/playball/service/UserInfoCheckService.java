package com.kakao.playball.service;

import com.kakao.playball.network.api.v1.UserApi;

import app.data2.AuthPrefs;
import app.service.ServiceComponentBase;

/**
 * Service component that only holds the user API and auth preferences.
 */
public final class UserInfoCheckService extends ServiceComponentBase {
    /**
     * Declared public so they can be assigned from outside.
     */
    public UserApi userApi;
    public AuthPrefs authPref;
}
