/*
 * Takes a Google advertising ID from an Rx stream and saves it to the ad preference, both in its
 * in-memory AtomicReference cache and as encrypted JSON in SharedPreferences. It then copies the
 * ID and the limit-tracking flag into the settings of the Tiara tracker registered under
 * "tvpot.m.app". Last, it hands the same value to the optional chained consumer. Storage always
 * happens before the tracker update and the hand-off.
 */
package app.ads;

import android.content.SharedPreferences;

import app.prefs.typed.GsonPreference;

import com.kakao.playball.domain.model.adid.GoogleAdId;

import java.util.concurrent.atomic.AtomicReference;

import com.kakao.tiara.Tiara;
import com.kakao.tiara.TiaraTracker;

import io.reactivex.functions.Consumer;

/**
 * 광고 ID를 저장하고 트래커 설정에 반영한 뒤 다음 소비자에게 넘긴다.
 */
public final class AdIdConsumer implements Consumer<Object> {
    public final AdManager manager;
    public final Consumer<Object> next;

    public AdIdConsumer(AdManager adManager, Consumer<Object> consumer) {
        this.manager = adManager;
        this.next = consumer;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AdManager adManager = this.manager;
        Consumer<Object> consumer = this.next;
        // The cast throws ClassCastException for anything but a GoogleAdId, so the upstream must
        // emit GoogleAdId values, as AdIdMapper does.
        GoogleAdId googleAdId = (GoogleAdId) obj;
        GsonPreference preference = adManager.store.adId();
        AtomicReference cachedValue = preference.cachedValue;
        if (cachedValue == null) {
            preference.cachedValue = new AtomicReference<>(googleAdId);
        } else {
            cachedValue.set(googleAdId);
        }
        SharedPreferences.Editor editor = preference.prefs.edit();
        String key = preference.prefKey;
        String json = preference.gson.toJson(googleAdId);
        // apply() writes to disk asynchronously, so the stored value may not be persisted yet when
        // the tracker and the next consumer run.
        editor.putString(key, preference.encrypt(json)).apply();
        TiaraTracker tracker = Tiara.trackers.get("tvpot.m.app");
        // With no tracker under that key, or no settings on it, only the tracker step is skipped;
        // the next consumer still receives the ID.
        if (tracker != null) {
            TiaraTracker.Settings settings = tracker.settings;
            if (settings != null) {
                String adId = googleAdId.getAdId();
                boolean limitAdTrackingEnabled = googleAdId.isLimitAdTrackingEnabled();
                settings.adId = adId;
                settings.onAdIdChanged();
                settings.limitAdTrackingEnabled = limitAdTrackingEnabled;
                settings.onLimitAdTrackingChanged();
            }
        }
        if (consumer != null) {
            consumer.accept(googleAdId);
        }
    }
}
