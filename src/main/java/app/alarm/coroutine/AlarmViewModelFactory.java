package app.alarm.coroutine;

import c2.r.c0;

import com.kakao.playball.network.api.v1.ChannelApi;
import com.kakao.playball.ui.my.alarm.AlarmFragmentViewModel;

import app.provider.user.UserProvider;

/**
 * Each call to a builds a new AlarmFragmentViewModel from the three stored providers.
 */
public final class AlarmViewModelFactory implements c2.o.a.b {
    public final g2.a.a<ChannelApi> channelApi;
    public final g2.a.a<UserProvider> repository;
    public final g2.a.a<f2.a.m> scheduler;

    public AlarmViewModelFactory(g2.a.a<f2.a.m> scheduler, g2.a.a<UserProvider> repository, g2.a.a<ChannelApi> channelApi) {
        this.scheduler = scheduler;
        this.repository = repository;
        this.channelApi = channelApi;
    }

    @Override // c2.o.a.b
    public c0 a(c2.r.y handle) {
        // handle is not used. Only the stored providers feed the view model.
        return new AlarmFragmentViewModel(this.scheduler.get(), this.repository.get(), this.channelApi.get());
    }
}
