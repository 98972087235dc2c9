/*
 * Supplies the emoticon SDK's configuration from the Kakao SDK's app settings and its stored login
 * token. The app key and client ID are read once at construction. getIdpToken reads the token
 * store on each call, so it reflects logins and logouts made later through AuthManager.
 */
package app.auth;

import android.app.Application;

import com.kakao.emoticon.auth.IEmoticonConfig;
import com.kakao.emoticon.auth.IdpType;
import com.kakao.sdk.auth.TokenManagerProvider;
import com.kakao.sdk.auth.model.OAuthToken;
import com.kakao.sdk.common.KakaoSdk;
import com.kakao.sdk.common.model.ApplicationContextInfo;

import kotlin.jvm.internal.Intrinsics;

public final class AuthSessionInfo implements IEmoticonConfig {

    public final Application application;
    public final IdpType serviceType;
    public final String clientId;
    public final String appKey;

    public final Application applicationContext;

    /**
     * KakaoSdk must be initialized before this constructor runs; if its applicationContextInfo is
     * unset, the constructor throws an uninitialized-property exception.
     */
    public AuthSessionInfo(Application application) {
        this.applicationContext = application;
        ApplicationContextInfo applicationContextInfo = KakaoSdk.INSTANCE.getApplicationContextInfo();
        if (applicationContextInfo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("applicationContextInfo");
            throw null;
        }
        this.appKey = applicationContextInfo.getAppKey();
        this.application = application;
        this.serviceType = IdpType.KAKAO;
        ApplicationContextInfo applicationContextInfo2 = KakaoSdk.INSTANCE.getApplicationContextInfo();
        if (applicationContextInfo2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("applicationContextInfo");
            throw null;
        }
        this.clientId = applicationContextInfo2.getClientId();
    }

    public String getClientId() {
        return this.clientId;
    }

    @Override
    public String getAppKey() {
        return this.appKey;
    }

    @Override
    public IdpType getIdpType() {
        return this.serviceType;
    }

    @Override
    public String getIdpToken() {
        OAuthToken token = TokenManagerProvider.getInstance().getManager().getToken();
        // Returns null when no token is stored, as after a logout.
        return token == null ? null : token.getAccessToken();
    }

    @Override
    public Application getApplication() {
        return this.application;
    }

    @Override
    public boolean enableLoginTab() {
        // Fixed to false regardless of the login state.
        return false;
    }
}
