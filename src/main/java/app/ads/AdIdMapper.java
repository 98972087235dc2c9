/*
 * Stateless Rx function, shared through INSTANCE, that turns an AdvertisingIdClient.Info into a
 * GoogleAdId and falls back to GoogleAdId.getDefault() when the info is null.
 */
package app.ads;

import com.kakao.playball.domain.model.adid.GoogleAdId;

import io.reactivex.functions.Function;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public final class AdIdMapper implements Function<Object, Object> {
    public static final AdIdMapper INSTANCE = new AdIdMapper();

    @Override
    public final Object apply(Object info) {
        AdvertisingIdClient.Info adInfo = (AdvertisingIdClient.Info) info;
        return adInfo == null ? GoogleAdId.getDefault() : new GoogleAdId(adInfo.getId(), adInfo.isLimitAdTrackingEnabled());
    }
}
