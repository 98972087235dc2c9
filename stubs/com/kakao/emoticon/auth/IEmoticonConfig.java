/*
 * Stand-in for the emoticon SDK's com.kakao.emoticon.auth.IEmoticonConfig (the maker's closed
 * library): what the host app tells the emoticon SDK about itself and its login.
 */
package com.kakao.emoticon.auth;

import android.app.Application;

public interface IEmoticonConfig {
    Application getApplication();

    String getIdpToken();

    IdpType getIdpType();

    /** Whether a login is connected; unless the app answers it, while the app hands a login token. */
    default boolean isKakaoConnected() {
        return getIdpToken() != null;
    }

    default String getAppKey() {
        return null;
    }

    default boolean enableLoginTab() {
        return false;
    }
}
