/*
 * Dagger factory that builds the presenter from the module plus six dependency providers held in
 * its fields. get hands them to the static provideInstance, which pulls one value from each
 * provider in parameter order on every call. It then calls
 * proxyProvidePlayerLiveChannelFragmentPresenter, which runs the module's provide method and
 * throws a NullPointerException with the shown message if that method returns null. Scoping is not
 * applied here, so how often a new presenter is made depends on how the component wraps this
 * factory. create is a static alternative to the constructor that keeps the same argument order.
 */
package com.kakao.playball.ui.player.live.channel;

import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.provider.ChannelProvider;
import com.kakao.playball.provider.UserProvider;
import com.kakao.playball.tracking.Tracker;
import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class PlayerLiveChannelFragmentModule_ProvidePlayerLiveChannelFragmentPresenterFactory
    implements Factory<PlayerLiveChannelFragmentPresenter> {
  public final PlayerLiveChannelFragmentModule module;

  /**
   * Dependencies are held as providers and resolved only when get runs, not when the factory is
   * built.
   */
  public final Provider<CompositeDisposable> subscriptionProvider;

  public final Provider<ChannelProvider> channelProvider;

  public final Provider<UserProvider> userProvider;

  public final Provider<Bus> busProvider;

  public final Provider<AuthPref> authPrefProvider;

  public final Provider<Tracker> trackerProvider;

  public PlayerLiveChannelFragmentModule_ProvidePlayerLiveChannelFragmentPresenterFactory(
      PlayerLiveChannelFragmentModule module,
      Provider<CompositeDisposable> subscriptionProvider,
      Provider<ChannelProvider> channelProvider,
      Provider<UserProvider> userProvider,
      Provider<Bus> busProvider,
      Provider<AuthPref> authPrefProvider,
      Provider<Tracker> trackerProvider) {
    this.module = module;
    this.subscriptionProvider = subscriptionProvider;
    this.channelProvider = channelProvider;
    this.userProvider = userProvider;
    this.busProvider = busProvider;
    this.authPrefProvider = authPrefProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public PlayerLiveChannelFragmentPresenter get() {
    return provideInstance(
        module,
        subscriptionProvider,
        channelProvider,
        userProvider,
        busProvider,
        authPrefProvider,
        trackerProvider);
  }

  /**
   * Resolves each provider once per call, in the same order as the module method's parameters, so
   * a provider that hands out new objects yields a fresh set for each presenter.
   */
  public static PlayerLiveChannelFragmentPresenter provideInstance(
      PlayerLiveChannelFragmentModule module,
      Provider<CompositeDisposable> subscriptionProvider,
      Provider<ChannelProvider> channelProvider,
      Provider<UserProvider> userProvider,
      Provider<Bus> busProvider,
      Provider<AuthPref> authPrefProvider,
      Provider<Tracker> trackerProvider) {
    return proxyProvidePlayerLiveChannelFragmentPresenter(
        module,
        subscriptionProvider.get(),
        channelProvider.get(),
        userProvider.get(),
        busProvider.get(),
        authPrefProvider.get(),
        trackerProvider.get());
  }

  public static PlayerLiveChannelFragmentModule_ProvidePlayerLiveChannelFragmentPresenterFactory create(
      PlayerLiveChannelFragmentModule module,
      Provider<CompositeDisposable> subscriptionProvider,
      Provider<ChannelProvider> channelProvider,
      Provider<UserProvider> userProvider,
      Provider<Bus> busProvider,
      Provider<AuthPref> authPrefProvider,
      Provider<Tracker> trackerProvider) {
    return new PlayerLiveChannelFragmentModule_ProvidePlayerLiveChannelFragmentPresenterFactory(
        module,
        subscriptionProvider,
        channelProvider,
        userProvider,
        busProvider,
        authPrefProvider,
        trackerProvider);
  }

  public static PlayerLiveChannelFragmentPresenter proxyProvidePlayerLiveChannelFragmentPresenter(
      PlayerLiveChannelFragmentModule instance,
      CompositeDisposable subscription,
      ChannelProvider channelProvider,
      UserProvider userProvider,
      Bus bus,
      AuthPref authPref,
      Tracker tracker) {
    // A null result from the module method throws here instead of being injected.
    return Preconditions.checkNotNull(
        instance.providePlayerLiveChannelFragmentPresenter(
            subscription, channelProvider, userProvider, bus, authPref, tracker),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
