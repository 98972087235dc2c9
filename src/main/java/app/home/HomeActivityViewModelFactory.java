package app.home;

import app.data2.AuthPrefs;
import app.data2.SettingPrefs;
import app.data2.TemporaryPrefs;
import app.provider.user.ClipLinkSource;
import app.provider.user.LiveLinkApiHolder;
import app.provider.user.UserProvider;

import c2.o.a.b;
import c2.r.c0;
import c2.r.y;

import com.kakao.playball.network.api.v1.ChannelApi;
import com.kakao.playball.network.api.v1.KlimtPushApi;
import com.kakao.playball.ui.home.HomeActivityViewModel;

import g2.a.a;

/**
 * Builds HomeActivityViewModel from eight providers and the handle passed into a.
 */
public final class HomeActivityViewModelFactory implements b {

  public final a<LiveLinkApiHolder> pushRepositoryProvider;

  public final a<ClipLinkSource> linkRepositoryProvider;

  public final a<KlimtPushApi> klimtPushApiProvider;

  public final a<UserProvider> userRepositoryProvider;

  public final a<ChannelApi> channelApiProvider;

  /**
   * Field names do not follow their types; only the declared order below matters.
   */
  public final a<AuthPrefs> settingsRepositoryProvider;

  public final a<SettingPrefs> noticeRepositoryProvider;

  public final a<TemporaryPrefs> authRepositoryProvider;

  public HomeActivityViewModelFactory(a<LiveLinkApiHolder> pushRepositoryProvider,
      a<ClipLinkSource> linkRepositoryProvider,
      a<KlimtPushApi> klimtPushApiProvider,
      a<UserProvider> userRepositoryProvider,
      a<ChannelApi> channelApiProvider,
      a<AuthPrefs> settingsRepositoryProvider,
      a<SettingPrefs> noticeRepositoryProvider,
      a<TemporaryPrefs> authRepositoryProvider) {
    this.pushRepositoryProvider = pushRepositoryProvider;
    this.linkRepositoryProvider = linkRepositoryProvider;
    this.klimtPushApiProvider = klimtPushApiProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.channelApiProvider = channelApiProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.noticeRepositoryProvider = noticeRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public c0 a(y handle) {
    // Every provider is read again on each call, and the arguments must stay in the constructor's
    // parameter order, with handle last.
    return new HomeActivityViewModel(pushRepositoryProvider.get(),
        linkRepositoryProvider.get(),
        klimtPushApiProvider.get(),
        userRepositoryProvider.get(),
        channelApiProvider.get(),
        settingsRepositoryProvider.get(),
        noticeRepositoryProvider.get(),
        authRepositoryProvider.get(),
        handle
    );
  }
}
