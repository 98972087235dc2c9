/* Stand-in for the login SDK, v1 (served by no registry): com.kakao.auth.KakaoAdapter. */
package com.kakao.auth;

public abstract class KakaoAdapter {
    public abstract IApplicationConfig getApplicationConfig();

    public ISessionConfig getSessionConfig() {
        return null;
    }
}
