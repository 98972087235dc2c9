/*
 * Creates AlarmSetViewModel for the Hilt assisted-factory path, taking a fresh value from each of
 * the four providers on every create call. The SavedStateHandle it receives is not passed to the
 * view model.
 */
package app.alarm.push;

import app.analytics.tracking.CompositeTracker;
import app.data.SettingPrefs;
import app.data.TemporaryPrefs;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import javax.inject.Provider;

import com.kakao.playball.network.api.v1.KlimtPushApi;
import com.kakao.playball.ui.setting.alarm.AlarmSetViewModel;

public final class AlarmSetViewModelFactory implements ViewModelAssistedFactory<AlarmSetViewModel> {
    /**
     * Holding providers instead of values delays resolving each dependency until a view model is
     * actually built.
     */
    public final Provider<SettingPrefs> preferences;
    public final Provider<TemporaryPrefs> repository;
    public final Provider<KlimtPushApi> pushApi;
    public final Provider<CompositeTracker> tracker;

    public AlarmSetViewModelFactory(Provider<SettingPrefs> preferences, Provider<TemporaryPrefs> repository, Provider<KlimtPushApi> pushApi, Provider<CompositeTracker> tracker) {
        this.preferences = preferences;
        this.repository = repository;
        this.pushApi = pushApi;
        this.tracker = tracker;
    }

    @Override
    public AlarmSetViewModel create(SavedStateHandle handle) {
        // The argument order follows AlarmSetViewModel's constructor: settings prefs, temporary
        // prefs, push API, tracker.
        return new AlarmSetViewModel(this.preferences.get(), this.repository.get(), this.pushApi.get(), this.tracker.get());
    }
}
