package app.auth2;

import android.app.Application;

import com.kakao.sdk.auth.model.OAuthToken;
import com.kakao.sdk.common.model.ApplicationContextInfo;

import g.a.d.a.t;

import h2.n.c.Intrinsics;

public final class AuthSessionInfo implements g.a.a.d.b {

    public final Application application;
    public final g.a.a.d.c serviceType;
    public final String clientId;
    public final String appKey;

    public final Application applicationContext;

    public AuthSessionInfo(Application application) {
        this.applicationContext = application;
        ApplicationContextInfo applicationContextInfo = g.a.d.b.a.a;
        // Construction fails unless applicationContextInfo is already set; it is read and checked
        // twice, once for each key.
        if (applicationContextInfo == null) {
            Intrinsics.l("applicationContextInfo");
            throw null;
        }
        // appKey and clientId are read once here, so later changes to the context info are not
        // seen.
        this.appKey = applicationContextInfo.b();
        this.application = application;
        this.serviceType = g.a.a.d.c.KAKAO;
        ApplicationContextInfo applicationContextInfo2 = g.a.d.b.a.a;
        if (applicationContextInfo2 == null) {
            Intrinsics.l("applicationContextInfo");
            throw null;
        }
        this.clientId = applicationContextInfo2.a();
    }

    @Override
    public String a() {
        return this.clientId;
    }

    @Override
    public String b() {
        return this.appKey;
    }

    @Override
    public g.a.a.d.c g() {
        return this.serviceType;
    }

    @Override
    public String f() {
        // Unlike the keys, the access token is read again on every call and is null when no token
        // is stored.
        OAuthToken token = t.c.a().a_4.a();
        return token == null ? null : token.a();
    }

    @Override
    public Application e() {
        return this.application;
    }

    @Override
    public g.a.a.k.a c() {
        return null;
    }

    @Override
    public boolean d() {
        return false;
    }
}
