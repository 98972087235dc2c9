/*
 * A Dagger factory that builds AlarmFragmentPresenterImpl by calling the module's provider method
 * with values taken from five providers. get reads every provider at call time, and the module
 * method constructs a new presenter on each call, so scoping has to come from whoever wraps this
 * factory. The static create, provideInstance and proxy methods let the component reach the same
 * path without an instance. A null from the module method becomes an exception instead of being
 * returned.
 */
package com.kakao.playball.ui.my.alarm;

import com.kakao.playball.api.v1.ChannelService;
import com.kakao.playball.provider.UserProvider;
import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class AlarmFragmentModule_ProvideAlarmFragmentPresenterImplFactory implements Factory<AlarmFragmentPresenterImpl> {
  /**
   * Providers are stored instead of values, so no dependency is fetched until get runs.
   */
  public final AlarmFragmentModule module;

  public final Provider<Bus> busProvider;

  public final Provider<CompositeDisposable> subscriptionProvider;

  public final Provider<Scheduler> apiSchedulerProvider;

  public final Provider<UserProvider> userProvider;

  public final Provider<ChannelService> channelServiceProvider;

  public AlarmFragmentModule_ProvideAlarmFragmentPresenterImplFactory(
      AlarmFragmentModule module,
      Provider<Bus> busProvider,
      Provider<CompositeDisposable> subscriptionProvider,
      Provider<Scheduler> apiSchedulerProvider,
      Provider<UserProvider> userProvider,
      Provider<ChannelService> channelServiceProvider) {
    this.module = module;
    this.busProvider = busProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.apiSchedulerProvider = apiSchedulerProvider;
    this.userProvider = userProvider;
    this.channelServiceProvider = channelServiceProvider;
  }

  @Override
  public AlarmFragmentPresenterImpl get() {
    return provideInstance(module, busProvider, subscriptionProvider, apiSchedulerProvider, userProvider, channelServiceProvider);
  }

  /**
   * Calls get on each provider in argument order, then delegates to the proxy method. If any
   * provider throws, no presenter is created.
   */
  public static AlarmFragmentPresenterImpl provideInstance(AlarmFragmentModule module,
      Provider<Bus> busProvider,
      Provider<CompositeDisposable> subscriptionProvider,
      Provider<Scheduler> apiSchedulerProvider,
      Provider<UserProvider> userProvider,
      Provider<ChannelService> channelServiceProvider) {
    return proxyProvideAlarmFragmentPresenterImpl(module, busProvider.get(), subscriptionProvider.get(), apiSchedulerProvider.get(), userProvider.get(), channelServiceProvider.get());
  }

  public static AlarmFragmentModule_ProvideAlarmFragmentPresenterImplFactory create(
      AlarmFragmentModule module,
      Provider<Bus> busProvider,
      Provider<CompositeDisposable> subscriptionProvider,
      Provider<Scheduler> apiSchedulerProvider,
      Provider<UserProvider> userProvider,
      Provider<ChannelService> channelServiceProvider) {
    return new AlarmFragmentModule_ProvideAlarmFragmentPresenterImplFactory(module, busProvider, subscriptionProvider, apiSchedulerProvider, userProvider, channelServiceProvider);
  }

  public static AlarmFragmentPresenterImpl proxyProvideAlarmFragmentPresenterImpl(
      AlarmFragmentModule instance,
      Bus bus,
      CompositeDisposable compositeDisposable,
      Scheduler scheduler,
      UserProvider userProvider,
      ChannelService channelService) {
    return Preconditions.checkNotNull(instance.provideAlarmFragmentPresenterImpl(bus, compositeDisposable, scheduler, userProvider, channelService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
