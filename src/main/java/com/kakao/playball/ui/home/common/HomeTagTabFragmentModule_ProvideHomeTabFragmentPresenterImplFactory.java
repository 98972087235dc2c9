/*
 * Builds a HomeTabFragmentPresenterImpl for Dagger by resolving ten dependencies and handing them
 * to HomeTagTabFragmentModule. The constructor or create stores the module and one Provider per
 * dependency. get delegates to provideInstance, which pulls each value from its Provider and
 * passes them to proxyProvideHomeTabFragmentPresenterImpl, which calls the module method and
 * rejects a null result. No value is cached here, so every get call asks each Provider again and
 * calls the module method again.
 */
package com.kakao.playball.ui.home.common;

import com.kakao.playball.api.v1.ChannelService;
import com.kakao.playball.api.v1.ExService;
import com.kakao.playball.api.v1.OperationService;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.provider.ChannelProvider;
import com.kakao.playball.provider.UserProvider;
import com.kakao.playball.tracking.Tracker;
import com.kakao.playball.ui.home.home.HomeTabFragmentPresenterImpl;
import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class HomeTagTabFragmentModule_ProvideHomeTabFragmentPresenterImplFactory
    implements Factory<HomeTabFragmentPresenterImpl> {
  /**
   * The module whose provideHomeTabFragmentPresenterImpl method actually constructs the presenter.
   * It is not null-checked when stored, so a null module fails with NullPointerException only on
   * the first get.
   */
  public final HomeTagTabFragmentModule module;

  public final Provider<Bus> busProvider;

  public final Provider<OperationService> operationServiceProvider;

  public final Provider<ExService> exServiceProvider;

  public final Provider<UserProvider> userProvider;

  public final Provider<ChannelProvider> channelProvider;

  public final Provider<ChannelService> channelServiceProvider;

  public final Provider<Scheduler> schedulerProvider;

  public final Provider<AuthPref> authPrefProvider;

  public final Provider<CompositeDisposable> subscriptionProvider;

  public final Provider<Tracker> trackerProvider;

  /**
   * Stores every argument as given without checks, so a null Provider shows up only when get
   * resolves it.
   */
  public HomeTagTabFragmentModule_ProvideHomeTabFragmentPresenterImplFactory(
      HomeTagTabFragmentModule module,
      Provider<Bus> busProvider,
      Provider<OperationService> operationServiceProvider,
      Provider<ExService> exServiceProvider,
      Provider<UserProvider> userProvider,
      Provider<ChannelProvider> channelProvider,
      Provider<ChannelService> channelServiceProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<AuthPref> authPrefProvider,
      Provider<CompositeDisposable> subscriptionProvider,
      Provider<Tracker> trackerProvider) {
    this.module = module;
    this.busProvider = busProvider;
    this.operationServiceProvider = operationServiceProvider;
    this.exServiceProvider = exServiceProvider;
    this.userProvider = userProvider;
    this.channelProvider = channelProvider;
    this.channelServiceProvider = channelServiceProvider;
    this.schedulerProvider = schedulerProvider;
    this.authPrefProvider = authPrefProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public HomeTabFragmentPresenterImpl get() {
    // Passes the stored fields to the static path, so get and provideInstance build the presenter
    // the same way.
    return provideInstance(
        module,
        busProvider,
        operationServiceProvider,
        exServiceProvider,
        userProvider,
        channelProvider,
        channelServiceProvider,
        schedulerProvider,
        authPrefProvider,
        subscriptionProvider,
        trackerProvider);
  }

  /**
   * Usable without a factory instance. Java evaluates the arguments left to right, so dependencies
   * are resolved in the listed order, bus first and tracker last, before the module method runs.
   * An exception from any Provider stops the build before the module is called.
   */
  public static HomeTabFragmentPresenterImpl provideInstance(
      HomeTagTabFragmentModule module,
      Provider<Bus> busProvider,
      Provider<OperationService> operationServiceProvider,
      Provider<ExService> exServiceProvider,
      Provider<UserProvider> userProvider,
      Provider<ChannelProvider> channelProvider,
      Provider<ChannelService> channelServiceProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<AuthPref> authPrefProvider,
      Provider<CompositeDisposable> subscriptionProvider,
      Provider<Tracker> trackerProvider) {
    return proxyProvideHomeTabFragmentPresenterImpl(
        module,
        busProvider.get(),
        operationServiceProvider.get(),
        exServiceProvider.get(),
        userProvider.get(),
        channelProvider.get(),
        channelServiceProvider.get(),
        schedulerProvider.get(),
        authPrefProvider.get(),
        subscriptionProvider.get(),
        trackerProvider.get());
  }

  /**
   * Equivalent to the constructor. Each parameter has a distinct type, so passing providers in the
   * wrong order fails to compile rather than miswiring the presenter.
   */
  public static HomeTagTabFragmentModule_ProvideHomeTabFragmentPresenterImplFactory
      create(
          HomeTagTabFragmentModule module,
          Provider<Bus> busProvider,
          Provider<OperationService> operationServiceProvider,
          Provider<ExService> exServiceProvider,
          Provider<UserProvider> userProvider,
          Provider<ChannelProvider> channelProvider,
          Provider<ChannelService> channelServiceProvider,
          Provider<Scheduler> schedulerProvider,
          Provider<AuthPref> authPrefProvider,
          Provider<CompositeDisposable> subscriptionProvider,
          Provider<Tracker> trackerProvider) {
    return new HomeTagTabFragmentModule_ProvideHomeTabFragmentPresenterImplFactory(
        module,
        busProvider,
        operationServiceProvider,
        exServiceProvider,
        userProvider,
        channelProvider,
        channelServiceProvider,
        schedulerProvider,
        authPrefProvider,
        subscriptionProvider,
        trackerProvider);
  }

  /**
   * Proxies {@link HomeTagTabFragmentModule#provideHomeTabFragmentPresenterImpl(Bus,
   * OperationService, ExService, UserProvider, ChannelProvider, ChannelService, Scheduler,
   * AuthPref, CompositeDisposable, Tracker)}
   */
  public static HomeTabFragmentPresenterImpl
      proxyProvideHomeTabFragmentPresenterImpl(
          HomeTagTabFragmentModule instance,
          Bus bus,
          OperationService operationService,
          ExService exService,
          UserProvider userProvider,
          ChannelProvider channelProvider,
          ChannelService channelService,
          Scheduler scheduler,
          AuthPref authPref,
          CompositeDisposable subscription,
          Tracker tracker) {
    // Dagger's Preconditions.checkNotNull throws NullPointerException with this message if the
    // module returns null, because the module method is not marked @Nullable. Otherwise the
    // module's result is returned unchanged.
    return Preconditions.checkNotNull(
        instance.provideHomeTabFragmentPresenterImpl(
            bus,
            operationService,
            exService,
            userProvider,
            channelProvider,
            channelService,
            scheduler,
            authPref,
            subscription,
            tracker),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
