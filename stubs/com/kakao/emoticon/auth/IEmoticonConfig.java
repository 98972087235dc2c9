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

    boolean isKakaoConnected();

    default String getAppKey() {
        return null;
    }

    default boolean enableLoginTab() {
        return false;
    }
}
