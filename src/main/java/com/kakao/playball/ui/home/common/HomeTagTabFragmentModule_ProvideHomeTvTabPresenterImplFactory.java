/*
 * Builds a HomeTvTabFragmentPresenterImpl through HomeTagTabFragmentModule from eight
 * dependencies: bus, scheduler, disposable container, channel provider, ExService, user provider,
 * tracker and auth preferences. create or the constructor keeps one Provider per dependency. get
 * forwards them to provideInstance, which resolves each one and calls
 * proxyProvideHomeTvTabPresenterImpl, where the module method runs and a null result is refused.
 * Nothing is memoized, so each get yields whatever a fresh module call returns.
 */
package com.kakao.playball.ui.home.common;

import com.kakao.playball.api.v1.ExService;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.provider.ChannelProvider;
import com.kakao.playball.provider.UserProvider;
import com.kakao.playball.tracking.Tracker;
import com.kakao.playball.ui.home.tv.HomeTvTabFragmentPresenterImpl;
import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class HomeTagTabFragmentModule_ProvideHomeTvTabPresenterImplFactory
    implements Factory<HomeTvTabFragmentPresenterImpl> {
  /**
   * Receiver of the provideHomeTvTabPresenterImpl call. It is stored unchecked, so a null module
   * only fails when get runs.
   */
  public final HomeTagTabFragmentModule module;

  public final Provider<Bus> busProvider;

  public final Provider<Scheduler> schedulerProvider;

  public final Provider<CompositeDisposable> subscriptionProvider;

  public final Provider<ChannelProvider> channelProvider;

  public final Provider<ExService> exServiceProvider;

  public final Provider<UserProvider> userProvider;

  public final Provider<Tracker> trackerProvider;

  public final Provider<AuthPref> authPrefProvider;

  /**
   * Parameter order matches the module method's signature, and the fields are assigned without
   * validation.
   */
  public HomeTagTabFragmentModule_ProvideHomeTvTabPresenterImplFactory(
      HomeTagTabFragmentModule module,
      Provider<Bus> busProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> subscriptionProvider,
      Provider<ChannelProvider> channelProvider,
      Provider<ExService> exServiceProvider,
      Provider<UserProvider> userProvider,
      Provider<Tracker> trackerProvider,
      Provider<AuthPref> authPrefProvider) {
    this.module = module;
    this.busProvider = busProvider;
    this.schedulerProvider = schedulerProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.channelProvider = channelProvider;
    this.exServiceProvider = exServiceProvider;
    this.userProvider = userProvider;
    this.trackerProvider = trackerProvider;
    this.authPrefProvider = authPrefProvider;
  }

  @Override
  public HomeTvTabFragmentPresenterImpl get() {
    // Delegates to the static path with this factory's stored providers, so both build paths share
    // one implementation.
    return provideInstance(
        module,
        busProvider,
        schedulerProvider,
        subscriptionProvider,
        channelProvider,
        exServiceProvider,
        userProvider,
        trackerProvider,
        authPrefProvider);
  }

  /**
   * Each Provider.get runs once per call, left to right in argument order. A Provider that throws
   * prevents the later ones and the module method from running.
   */
  public static HomeTvTabFragmentPresenterImpl provideInstance(
      HomeTagTabFragmentModule module,
      Provider<Bus> busProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> subscriptionProvider,
      Provider<ChannelProvider> channelProvider,
      Provider<ExService> exServiceProvider,
      Provider<UserProvider> userProvider,
      Provider<Tracker> trackerProvider,
      Provider<AuthPref> authPrefProvider) {
    return proxyProvideHomeTvTabPresenterImpl(
        module,
        busProvider.get(),
        schedulerProvider.get(),
        subscriptionProvider.get(),
        channelProvider.get(),
        exServiceProvider.get(),
        userProvider.get(),
        trackerProvider.get(),
        authPrefProvider.get());
  }

  /**
   * Static factory with the same effect as the constructor. All nine parameter types differ, so a
   * swapped argument is a compile error.
   */
  public static HomeTagTabFragmentModule_ProvideHomeTvTabPresenterImplFactory
      create(
          HomeTagTabFragmentModule module,
          Provider<Bus> busProvider,
          Provider<Scheduler> schedulerProvider,
          Provider<CompositeDisposable> subscriptionProvider,
          Provider<ChannelProvider> channelProvider,
          Provider<ExService> exServiceProvider,
          Provider<UserProvider> userProvider,
          Provider<Tracker> trackerProvider,
          Provider<AuthPref> authPrefProvider) {
    return new HomeTagTabFragmentModule_ProvideHomeTvTabPresenterImplFactory(
        module,
        busProvider,
        schedulerProvider,
        subscriptionProvider,
        channelProvider,
        exServiceProvider,
        userProvider,
        trackerProvider,
        authPrefProvider);
  }

  /**
   * Proxies {@link HomeTagTabFragmentModule#provideHomeTvTabPresenterImpl(Bus, Scheduler,
   * CompositeDisposable, ChannelProvider, ExService, UserProvider, Tracker, AuthPref)}
   */
  public static HomeTvTabFragmentPresenterImpl
      proxyProvideHomeTvTabPresenterImpl(
          HomeTagTabFragmentModule instance,
          Bus bus,
          Scheduler scheduler,
          CompositeDisposable subscription,
          ChannelProvider channelProvider,
          ExService exService,
          UserProvider userProvider,
          Tracker tracker,
          AuthPref authPref) {
    // Throws NullPointerException carrying this message when the module returns null, since the
    // provides method is not declared nullable.
    return Preconditions.checkNotNull(
        instance.provideHomeTvTabPresenterImpl(
            bus,
            scheduler,
            subscription,
            channelProvider,
            exService,
            userProvider,
            tracker,
            authPref),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
