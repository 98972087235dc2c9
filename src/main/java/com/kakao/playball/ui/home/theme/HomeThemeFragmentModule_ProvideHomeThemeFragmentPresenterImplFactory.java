/*
 * Adapts the module's presenter method to the Factory interface. create stores the module and one
 * Provider for each dependency. Each get() resolves every provider and calls the module, so a new
 * presenter is built every time. Whether the dependencies themselves are shared depends on the
 * providers passed to create.
 */
package com.kakao.playball.ui.home.theme;

import com.kakao.playball.api.v1.ExService;
import com.kakao.playball.api.v1.OperationService;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.provider.ChannelProvider;
import com.kakao.playball.provider.UserProvider;
import com.kakao.playball.tracking.Tracker;
import com.squareup.otto.Bus;

import javax.inject.Provider;

import dagger.internal.Factory;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;

/** Asks the module for a new presenter on every get(), with the providers' current instances. */
public final class HomeThemeFragmentModule_ProvideHomeThemeFragmentPresenterImplFactory
    implements Factory<HomeThemeFragmentPresenterImpl> {
  /**
   * The module supplies the fragment, and the providers supply everything else.
   */
  private final HomeThemeFragmentModule module;
  private final Provider<ExService> exService;
  private final Provider<OperationService> operationService;
  private final Provider<Bus> bus;
  private final Provider<ChannelProvider> channelProvider;
  private final Provider<UserProvider> userProvider;
  private final Provider<Scheduler> scheduler;
  private final Provider<CompositeDisposable> subscription;
  private final Provider<Tracker> tracker;
  private final Provider<AuthPref> authPref;

  /**
   * The constructor is private, so instances can only come from create.
   */
  private HomeThemeFragmentModule_ProvideHomeThemeFragmentPresenterImplFactory(HomeThemeFragmentModule module,
      Provider<ExService> exService, Provider<OperationService> operationService, Provider<Bus> bus,
      Provider<ChannelProvider> channelProvider, Provider<UserProvider> userProvider, Provider<Scheduler> scheduler,
      Provider<CompositeDisposable> subscription, Provider<Tracker> tracker, Provider<AuthPref> authPref) {
    this.module = module;
    this.exService = exService;
    this.operationService = operationService;
    this.bus = bus;
    this.channelProvider = channelProvider;
    this.userProvider = userProvider;
    this.scheduler = scheduler;
    this.subscription = subscription;
    this.tracker = tracker;
    this.authPref = authPref;
  }

  @Override
  public HomeThemeFragmentPresenterImpl get() {
    // Every provider is read again on each call and passed in the module method's parameter order.
    // A provider that returns new objects therefore gives each presenter its own.
    return module.provideHomeThemeFragmentPresenterImpl(exService.get(), operationService.get(), bus.get(),
        channelProvider.get(), userProvider.get(), scheduler.get(), subscription.get(), tracker.get(), authPref.get());
  }

  public static HomeThemeFragmentModule_ProvideHomeThemeFragmentPresenterImplFactory create(
      HomeThemeFragmentModule module, Provider<ExService> exService, Provider<OperationService> operationService,
      Provider<Bus> bus, Provider<ChannelProvider> channelProvider, Provider<UserProvider> userProvider,
      Provider<Scheduler> scheduler, Provider<CompositeDisposable> subscription, Provider<Tracker> tracker,
      Provider<AuthPref> authPref) {
    // create only wraps its arguments; it does no caching and no null checks.
    return new HomeThemeFragmentModule_ProvideHomeThemeFragmentPresenterImplFactory(module, exService,
        operationService, bus, channelProvider, userProvider, scheduler, subscription, tracker, authPref);
  }
}
