/*
 * Produces a HomeTvingTVTabFragmentPresenterImpl by asking HomeTagTabFragmentModule to build it
 * from nine resolved dependencies. These include SettingPref, which the other two presenter
 * factories in this package do not take. The factory keeps the module plus one Provider per
 * dependency. get goes through provideInstance, which unwraps every Provider, then through
 * proxyProvideHomeTvingTVTabFragmentPresenterImpl, which invokes the module and turns a null
 * result into an exception. Nothing is held between calls, so repeated get calls repeat the whole
 * resolution.
 */
package com.kakao.playball.ui.home.common;

import com.kakao.playball.api.v1.ExService;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.provider.ChannelProvider;
import com.kakao.playball.provider.UserProvider;
import com.kakao.playball.tracking.Tracker;
import com.kakao.playball.ui.home.tving.HomeTvingTVTabFragmentPresenterImpl;
import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class HomeTagTabFragmentModule_ProvideHomeTvingTVTabFragmentPresenterImplFactory
    implements Factory<HomeTvingTVTabFragmentPresenterImpl> {
  /**
   * Receiver of provideHomeTvingTVTabFragmentPresenterImpl. It is not checked when stored, so null
   * surfaces as a NullPointerException on the first get.
   */
  public final HomeTagTabFragmentModule module;

  public final Provider<Bus> busProvider;

  public final Provider<Scheduler> schedulerProvider;

  public final Provider<CompositeDisposable> subscriptionProvider;

  public final Provider<ExService> exServiceProvider;

  public final Provider<ChannelProvider> channelProvider;

  public final Provider<UserProvider> userProvider;

  public final Provider<AuthPref> authPrefProvider;

  /**
   * Supplies the SettingPref argument, the one dependency the home and TV tab factories here do
   * not receive.
   */
  public final Provider<SettingPref> settingPrefProvider;

  public final Provider<Tracker> trackerProvider;

  /**
   * Copies each argument into its field in module signature order. None is checked, so
   * misconfiguration appears only when get resolves.
   */
  public HomeTagTabFragmentModule_ProvideHomeTvingTVTabFragmentPresenterImplFactory(
      HomeTagTabFragmentModule module,
      Provider<Bus> busProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> subscriptionProvider,
      Provider<ExService> exServiceProvider,
      Provider<ChannelProvider> channelProvider,
      Provider<UserProvider> userProvider,
      Provider<AuthPref> authPrefProvider,
      Provider<SettingPref> settingPrefProvider,
      Provider<Tracker> trackerProvider) {
    this.module = module;
    this.busProvider = busProvider;
    this.schedulerProvider = schedulerProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.exServiceProvider = exServiceProvider;
    this.channelProvider = channelProvider;
    this.userProvider = userProvider;
    this.authPrefProvider = authPrefProvider;
    this.settingPrefProvider = settingPrefProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public HomeTvingTVTabFragmentPresenterImpl get() {
    // Does the same work as the static provideInstance, fed with the stored providers.
    return provideInstance(
        module,
        busProvider,
        schedulerProvider,
        subscriptionProvider,
        exServiceProvider,
        channelProvider,
        userProvider,
        authPrefProvider,
        settingPrefProvider,
        trackerProvider);
  }

  /**
   * Unwraps the providers left to right, following Java argument evaluation, bus first and tracker
   * last, each exactly once per call. If one throws, later providers and the module are not
   * reached.
   */
  public static HomeTvingTVTabFragmentPresenterImpl provideInstance(
      HomeTagTabFragmentModule module,
      Provider<Bus> busProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> subscriptionProvider,
      Provider<ExService> exServiceProvider,
      Provider<ChannelProvider> channelProvider,
      Provider<UserProvider> userProvider,
      Provider<AuthPref> authPrefProvider,
      Provider<SettingPref> settingPrefProvider,
      Provider<Tracker> trackerProvider) {
    return proxyProvideHomeTvingTVTabFragmentPresenterImpl(
        module,
        busProvider.get(),
        schedulerProvider.get(),
        subscriptionProvider.get(),
        exServiceProvider.get(),
        channelProvider.get(),
        userProvider.get(),
        authPrefProvider.get(),
        settingPrefProvider.get(),
        trackerProvider.get());
  }

  /**
   * Builds a factory exactly as the constructor does. The ten parameter types are all distinct, so
   * a misplaced provider does not compile.
   */
  public static HomeTagTabFragmentModule_ProvideHomeTvingTVTabFragmentPresenterImplFactory
      create(
          HomeTagTabFragmentModule module,
          Provider<Bus> busProvider,
          Provider<Scheduler> schedulerProvider,
          Provider<CompositeDisposable> subscriptionProvider,
          Provider<ExService> exServiceProvider,
          Provider<ChannelProvider> channelProvider,
          Provider<UserProvider> userProvider,
          Provider<AuthPref> authPrefProvider,
          Provider<SettingPref> settingPrefProvider,
          Provider<Tracker> trackerProvider) {
    return new HomeTagTabFragmentModule_ProvideHomeTvingTVTabFragmentPresenterImplFactory(
        module,
        busProvider,
        schedulerProvider,
        subscriptionProvider,
        exServiceProvider,
        channelProvider,
        userProvider,
        authPrefProvider,
        settingPrefProvider,
        trackerProvider);
  }

  /**
   * Proxies {@link HomeTagTabFragmentModule#provideHomeTvingTVTabFragmentPresenterImpl(Bus,
   * Scheduler, CompositeDisposable, ExService, ChannelProvider, UserProvider, AuthPref,
   * SettingPref, Tracker)}
   */
  public static HomeTvingTVTabFragmentPresenterImpl
      proxyProvideHomeTvingTVTabFragmentPresenterImpl(
          HomeTagTabFragmentModule instance,
          Bus bus,
          Scheduler scheduler,
          CompositeDisposable subscription,
          ExService exService,
          ChannelProvider channelProvider,
          UserProvider userProvider,
          AuthPref authPref,
          SettingPref settingPref,
          Tracker tracker) {
    // The provides method is not @Nullable, so a null result becomes a NullPointerException with
    // this message instead of reaching the injected field.
    return Preconditions.checkNotNull(
        instance.provideHomeTvingTVTabFragmentPresenterImpl(
            bus,
            scheduler,
            subscription,
            exService,
            channelProvider,
            userProvider,
            authPref,
            settingPref,
            tracker),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
