/*
 * Builds a PlayerFragmentPresenterImpl for dependency injection from a module and twelve
 * providers. Each get() runs get() → provideInstance() → proxyProvidePlayerPresenterImpl(), which
 * resolves every provider and passes the values to the module's providePlayerPresenterImpl method.
 * The result is null-checked on the way out. The factory caches nothing, so whether repeated get()
 * calls return the same presenter is decided by the providers and the module method. create() is a
 * static shortcut to the constructor.
 */
package com.kakao.playball.ui.player;

import com.kakao.playball.common.kakao.KakaoOpenSDK;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.preferences.TemporaryPref;
import com.kakao.playball.provider.ChannelProvider;
import com.kakao.playball.provider.ClipLinkProvider;
import com.kakao.playball.provider.LiveLinkProvider;
import com.kakao.playball.provider.SimpleRequestProvider;
import com.kakao.playball.provider.UserProvider;
import com.kakao.playball.tracking.Tracker;
import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class PlayerFragmentModule_ProvidePlayerPresenterImplFactory
    implements Factory<PlayerFragmentPresenterImpl> {
  /**
   * Receiver of providePlayerPresenterImpl, which does the actual construction; unlike the other
   * fields it is used directly, not resolved through get().
   */
  public final PlayerFragmentModule module;

  public final Provider<SettingPref> settingPrefProvider;

  public final Provider<Bus> busProvider;

  public final Provider<LiveLinkProvider> liveLinkProvider;

  public final Provider<ClipLinkProvider> clipLinkProvider;

  public final Provider<ChannelProvider> channelProvider;

  public final Provider<UserProvider> userProvider;

  public final Provider<AuthPref> authPrefProvider;

  public final Provider<TemporaryPref> temporaryPrefProvider;

  /**
   * Supplies the CompositeDisposable that reaches the module method as its subscription argument.
   */
  public final Provider<CompositeDisposable> subscriptionProvider;

  public final Provider<KakaoOpenSDK> kakaoOpenSDKProvider;

  public final Provider<Tracker> trackerProvider;

  public final Provider<SimpleRequestProvider> simpleRequestProvider;

  /**
   * Only stores the module and providers as given: no provider is called and nothing is
   * null-checked here, so a missing dependency surfaces only on the first get().
   */
  public PlayerFragmentModule_ProvidePlayerPresenterImplFactory(
      PlayerFragmentModule module,
      Provider<SettingPref> settingPrefProvider,
      Provider<Bus> busProvider,
      Provider<LiveLinkProvider> liveLinkProvider,
      Provider<ClipLinkProvider> clipLinkProvider,
      Provider<ChannelProvider> channelProvider,
      Provider<UserProvider> userProvider,
      Provider<AuthPref> authPrefProvider,
      Provider<TemporaryPref> temporaryPrefProvider,
      Provider<CompositeDisposable> subscriptionProvider,
      Provider<KakaoOpenSDK> kakaoOpenSDKProvider,
      Provider<Tracker> trackerProvider,
      Provider<SimpleRequestProvider> simpleRequestProvider) {
    this.module = module;
    this.settingPrefProvider = settingPrefProvider;
    this.busProvider = busProvider;
    this.liveLinkProvider = liveLinkProvider;
    this.clipLinkProvider = clipLinkProvider;
    this.channelProvider = channelProvider;
    this.userProvider = userProvider;
    this.authPrefProvider = authPrefProvider;
    this.temporaryPrefProvider = temporaryPrefProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.kakaoOpenSDKProvider = kakaoOpenSDKProvider;
    this.trackerProvider = trackerProvider;
    this.simpleRequestProvider = simpleRequestProvider;
  }

  @Override
  public PlayerFragmentPresenterImpl get() {
    // Each call resolves all providers again; the same construction is also reachable statically
    // through provideInstance without a factory instance.
    return provideInstance(
        module,
        settingPrefProvider,
        busProvider,
        liveLinkProvider,
        clipLinkProvider,
        channelProvider,
        userProvider,
        authPrefProvider,
        temporaryPrefProvider,
        subscriptionProvider,
        kakaoOpenSDKProvider,
        trackerProvider,
        simpleRequestProvider);
  }

  /**
   * Resolves every provider before the module method runs, so a provider that throws stops
   * construction before the module is touched. Whether each resolved value is new or shared
   * depends on that provider's own scope.
   */
  public static PlayerFragmentPresenterImpl provideInstance(
      PlayerFragmentModule module,
      Provider<SettingPref> settingPrefProvider,
      Provider<Bus> busProvider,
      Provider<LiveLinkProvider> liveLinkProvider,
      Provider<ClipLinkProvider> clipLinkProvider,
      Provider<ChannelProvider> channelProvider,
      Provider<UserProvider> userProvider,
      Provider<AuthPref> authPrefProvider,
      Provider<TemporaryPref> temporaryPrefProvider,
      Provider<CompositeDisposable> subscriptionProvider,
      Provider<KakaoOpenSDK> kakaoOpenSDKProvider,
      Provider<Tracker> trackerProvider,
      Provider<SimpleRequestProvider> simpleRequestProvider) {
    // Java evaluates arguments left to right, so settingPrefProvider is resolved first and
    // simpleRequestProvider last.
    return proxyProvidePlayerPresenterImpl(
        module,
        settingPrefProvider.get(),
        busProvider.get(),
        liveLinkProvider.get(),
        clipLinkProvider.get(),
        channelProvider.get(),
        userProvider.get(),
        authPrefProvider.get(),
        temporaryPrefProvider.get(),
        subscriptionProvider.get(),
        kakaoOpenSDKProvider.get(),
        trackerProvider.get(),
        simpleRequestProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same arguments in the same order; no validation
   * happens here either.
   */
  public static PlayerFragmentModule_ProvidePlayerPresenterImplFactory create(
      PlayerFragmentModule module,
      Provider<SettingPref> settingPrefProvider,
      Provider<Bus> busProvider,
      Provider<LiveLinkProvider> liveLinkProvider,
      Provider<ClipLinkProvider> clipLinkProvider,
      Provider<ChannelProvider> channelProvider,
      Provider<UserProvider> userProvider,
      Provider<AuthPref> authPrefProvider,
      Provider<TemporaryPref> temporaryPrefProvider,
      Provider<CompositeDisposable> subscriptionProvider,
      Provider<KakaoOpenSDK> kakaoOpenSDKProvider,
      Provider<Tracker> trackerProvider,
      Provider<SimpleRequestProvider> simpleRequestProvider) {
    return new PlayerFragmentModule_ProvidePlayerPresenterImplFactory(
        module,
        settingPrefProvider,
        busProvider,
        liveLinkProvider,
        clipLinkProvider,
        channelProvider,
        userProvider,
        authPrefProvider,
        temporaryPrefProvider,
        subscriptionProvider,
        kakaoOpenSDKProvider,
        trackerProvider,
        simpleRequestProvider);
  }

  /** Proxies {@link PlayerFragmentModule#providePlayerPresenterImpl(SettingPref, Bus, LiveLinkProvider, ClipLinkProvider, ChannelProvider, UserProvider, AuthPref, TemporaryPref, CompositeDisposable, KakaoOpenSDK, Tracker, SimpleRequestProvider)}. */
  public static PlayerFragmentPresenterImpl proxyProvidePlayerPresenterImpl(
      PlayerFragmentModule instance,
      SettingPref settingPref,
      Bus mBus,
      LiveLinkProvider liveLinkProvider,
      ClipLinkProvider clipLinkProvider,
      ChannelProvider channelProvider,
      UserProvider mUserProvider,
      AuthPref authPref,
      TemporaryPref temporaryPref,
      CompositeDisposable subscription,
      KakaoOpenSDK kakaoOpenSDK,
      Tracker tracker,
      SimpleRequestProvider simpleRequestProvider) {
    // The module method is not marked nullable, so a null result throws a NullPointerException
    // with the message below instead of reaching the fragment; a non-null result is returned
    // unchanged.
    return Preconditions.checkNotNull(
        instance.providePlayerPresenterImpl(
            settingPref,
            mBus,
            liveLinkProvider,
            clipLinkProvider,
            channelProvider,
            mUserProvider,
            authPref,
            temporaryPref,
            subscription,
            kakaoOpenSDK,
            tracker,
            simpleRequestProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
