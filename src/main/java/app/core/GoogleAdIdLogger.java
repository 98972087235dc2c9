package app.core;

import com.kakao.playball.domain.model.adid.GoogleAdId;

import f2.a.s.b;

import m2.a.a;

public final class GoogleAdIdLogger implements b {
    public static final GoogleAdIdLogger instance = new GoogleAdIdLogger();

    @Override
    public void d(Object value) {
        // Any value other than a GoogleAdId throws ClassCastException here.
        GoogleAdId googleAdId = (GoogleAdId) value;
        String adId = googleAdId.component1();
        boolean limitAdTracking = googleAdId.component2();
        a.a("google adid : %s", adId);
        a.a("google adid isLimitAdTrackingEnabled: %s", String.valueOf(limitAdTracking));
    }
}
