package app.alarm.push;

import app.analytics.tracking.CompositeTracker;
import app.data2.SettingPrefs;
import app.data2.TemporaryPrefs;

import c2.r.c0;
import c2.r.y;

import com.kakao.playball.network.api.v1.KlimtPushApi;
import com.kakao.playball.ui.setting.alarm.AlarmSetViewModel;

/**
 * Holds providers rather than instances, so each created view model receives whatever the
 * providers return at that moment.
 */
public final class AlarmSetViewModelFactory implements c2.o.a.b {
    public final g2.a.a<SettingPrefs> preferences;
    public final g2.a.a<TemporaryPrefs> repository;
    public final g2.a.a<KlimtPushApi> pushApi;
    public final g2.a.a<CompositeTracker> tracker;

    public AlarmSetViewModelFactory(g2.a.a<SettingPrefs> preferences, g2.a.a<TemporaryPrefs> repository, g2.a.a<KlimtPushApi> pushApi, g2.a.a<CompositeTracker> tracker) {
        this.preferences = preferences;
        this.repository = repository;
        this.pushApi = pushApi;
        this.tracker = tracker;
    }

    @Override
    public c0 a(y handle) {
        // The handle argument is ignored. Every call builds a new AlarmSetViewModel.
        return new AlarmSetViewModel(this.preferences.get(), this.repository.get(), this.pushApi.get(), this.tracker.get());
    }
}
