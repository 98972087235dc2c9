/*
 * Pairs the cookie network API with the stored auth preferences in one object with final fields.
 */
package app.provider.user;

import com.kakao.playball.network.api.v1.CookieApi;

import app.data.AuthPrefs;

public final class CookieHolder {

    public final CookieApi cookieApi;
    public final AuthPrefs authPref;

    public CookieHolder(CookieApi cookieApi, AuthPrefs authPref) {
        this.cookieApi = cookieApi;
        this.authPref = authPref;
    }
}
