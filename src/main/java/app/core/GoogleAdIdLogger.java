/*
 * RxJava consumer that writes the advertising id and its limit-ad-tracking flag to the debug log
 * through one shared instance. accept casts its input to GoogleAdId, so any other value type
 * throws ClassCastException.
 */
package app.core;

import com.kakao.playball.domain.model.adid.GoogleAdId;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

public final class GoogleAdIdLogger implements Consumer<Object> {
    public static final GoogleAdIdLogger instance = new GoogleAdIdLogger();

    @Override
    public void accept(Object value) {
        GoogleAdId googleAdId = (GoogleAdId) value;
        String adId = googleAdId.component1();
        boolean limitAdTracking = googleAdId.component2();
        Timber.d("google adid : %s", adId);
        Timber.d("google adid isLimitAdTrackingEnabled: %s", String.valueOf(limitAdTracking));
    }
}
