/*
 * Creates AlarmFragmentViewModel instances and passes them the scheduler, the user provider and
 * the channel API, in that order. The saved state handle given to create is not used.
 */
package app.alarm.coroutine;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import com.kakao.playball.network.api.v1.ChannelApi;
import com.kakao.playball.ui.my.alarm.AlarmFragmentViewModel;

import app.provider.user.UserProvider;

public final class AlarmViewModelFactory implements ViewModelAssistedFactory {
    public final Provider<ChannelApi> channelApi;
    public final Provider<UserProvider> repository;
    public final Provider<Scheduler> scheduler;

    public AlarmViewModelFactory(Provider<Scheduler> scheduler, Provider<UserProvider> repository, Provider<ChannelApi> channelApi) {
        this.scheduler = scheduler;
        this.repository = repository;
        this.channelApi = channelApi;
    }

    @Override
    public ViewModel create(SavedStateHandle handle) {
        // Each call resolves all three providers again; whether this yields new objects depends on
        // how they are bound.
        return new AlarmFragmentViewModel(this.scheduler.get(), this.repository.get(), this.channelApi.get());
    }
}
