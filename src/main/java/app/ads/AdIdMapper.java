package app.ads;

import com.kakao.playball.domain.model.adid.GoogleAdId;

import f2.a.s.c;

public final class AdIdMapper implements c {
    public static final AdIdMapper INSTANCE = new AdIdMapper();

    @Override
    public final Object d(Object info) {
        g.d.a.e.a.a.a.a_2 adInfo = (g.d.a.e.a.a.a.a_2) info;
        return adInfo == null ? GoogleAdId.getDefault() : new GoogleAdId(adInfo.a, adInfo.b);
    }
}
