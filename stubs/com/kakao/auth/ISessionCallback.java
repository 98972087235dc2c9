/* Stand-in for the login SDK, v1 (served by no registry): com.kakao.auth.ISessionCallback. */
package com.kakao.auth;

import com.kakao.util.exception.KakaoException;

public interface ISessionCallback {
    void onSessionOpened();

    void onSessionOpenFailed(KakaoException exception);
}
