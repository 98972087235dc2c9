/*
 * Assisted factory that builds a SettingViewModel from nine injected providers. The constructor
 * only stores the providers. Each create call takes get() from every provider and passes the
 * results to the SettingViewModel constructor in a fixed order. Whether instances are shared
 * between view models therefore depends on each provider's binding scope. The SavedStateHandle
 * argument is not passed on.
 */
package app.setting.coroutine;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.analytics.tracking.CompositeTracker;
import app.auth.AuthManager;
import app.data.AuthPrefs;
import app.data.SettingPrefs;
import app.data.TemporaryPrefs;
import app.provider.user.UserProvider;
import app.util.AppDestroyTimer;

import com.kakao.playball.network.api.v1.KlimtPushApi;
import com.kakao.playball.network.api.v1.NoticeApi;
import com.kakao.playball.ui.setting.SettingViewModel;

import javax.inject.Provider;

public final class SettingViewModelFactory implements ViewModelAssistedFactory {
    /**
     * Each field's type, not its name, says what it supplies: settingRepository gives
     * SettingPrefs, authRepository AuthPrefs, userRepository TemporaryPrefs, configRepository
     * UserProvider, pushManager AuthManager, analyticsLogger CompositeTracker and alarmScheduler
     * AppDestroyTimer.
     */
    public final Provider<NoticeApi> noticeApi;
    public final Provider<SettingPrefs> settingRepository;
    public final Provider<AuthPrefs> authRepository;
    public final Provider<TemporaryPrefs> userRepository;
    public final Provider<UserProvider> configRepository;
    public final Provider<KlimtPushApi> klimtPushApi;
    public final Provider<AuthManager> pushManager;
    public final Provider<CompositeTracker> analyticsLogger;
    public final Provider<AppDestroyTimer> alarmScheduler;

    public SettingViewModelFactory(Provider<NoticeApi> noticeApi, Provider<SettingPrefs> settingRepository,
                                   Provider<AuthPrefs> authRepository, Provider<TemporaryPrefs> userRepository,
                                   Provider<UserProvider> configRepository, Provider<KlimtPushApi> klimtPushApi,
                                   Provider<AuthManager> pushManager, Provider<CompositeTracker> analyticsLogger,
                                   Provider<AppDestroyTimer> alarmScheduler) {
        this.noticeApi = noticeApi;
        this.settingRepository = settingRepository;
        this.authRepository = authRepository;
        this.userRepository = userRepository;
        this.configRepository = configRepository;
        this.klimtPushApi = klimtPushApi;
        this.pushManager = pushManager;
        this.analyticsLogger = analyticsLogger;
        this.alarmScheduler = alarmScheduler;
    }

    @Override
    public ViewModel create(SavedStateHandle handle) {
        // Each argument has a different type, so reordering them here fails to compile rather than
        // passing the wrong object.
        return new SettingViewModel(
                this.noticeApi.get(),
                this.settingRepository.get(),
                this.authRepository.get(),
                this.userRepository.get(),
                this.configRepository.get(),
                this.klimtPushApi.get(),
                this.pushManager.get(),
                this.analyticsLogger.get(),
                this.alarmScheduler.get());
    }
}
