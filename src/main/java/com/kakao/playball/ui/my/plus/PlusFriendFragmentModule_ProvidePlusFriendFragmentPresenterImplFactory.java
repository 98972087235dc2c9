/*
 * Dagger factory for the presenter binding. It holds the module and a Provider for each of the
 * five dependencies. On get it pulls one value from each provider and passes them to the module's
 * provide method through proxyProvidePlusFriendFragmentPresenterImpl, which rejects a null result.
 * The factory caches nothing itself, so every get builds a new presenter.
 */
package com.kakao.playball.ui.my.plus;

import com.kakao.playball.api.v1.ChannelService;
import com.kakao.playball.provider.UserProvider;
import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class PlusFriendFragmentModule_ProvidePlusFriendFragmentPresenterImplFactory
    implements Factory<PlusFriendFragmentPresenterImpl> {
  public final PlusFriendFragmentModule module;

  /**
   * Each provider field matches one parameter of the module's provide method, in the same order.
   */
  public final Provider<Bus> busProvider;

  public final Provider<CompositeDisposable> subscriptionProvider;

  /**
   * Supplies the API-scheduler binding that the module's qualified parameter asks for.
   */
  public final Provider<Scheduler> apiSchedulerProvider;

  public final Provider<UserProvider> userProvider;

  public final Provider<ChannelService> channelServiceProvider;

  public PlusFriendFragmentModule_ProvidePlusFriendFragmentPresenterImplFactory(
      PlusFriendFragmentModule module,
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
  public PlusFriendFragmentPresenterImpl get() {
    // Delegates to the static path so that the component can also use it without creating a
    // factory instance.
    return provideInstance(
        module,
        busProvider,
        subscriptionProvider,
        apiSchedulerProvider,
        userProvider,
        channelServiceProvider);
  }

  public static PlusFriendFragmentPresenterImpl provideInstance(
      PlusFriendFragmentModule module,
      Provider<Bus> busProvider,
      Provider<CompositeDisposable> subscriptionProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<UserProvider> userProvider,
      Provider<ChannelService> channelServiceProvider) {
    // Each provider is asked for exactly one value per call, in the order of the provide method's
    // parameters.
    return proxyProvidePlusFriendFragmentPresenterImpl(
        module,
        busProvider.get(),
        subscriptionProvider.get(),
        schedulerProvider.get(),
        userProvider.get(),
        channelServiceProvider.get());
  }

  public static PlusFriendFragmentPresenterImpl proxyProvidePlusFriendFragmentPresenterImpl(
      PlusFriendFragmentModule instance,
      Bus bus,
      CompositeDisposable subscription,
      Scheduler scheduler,
      UserProvider userProvider,
      ChannelService channelService) {
    // A null presenter from the module becomes a NullPointerException with this message, not a
    // null injection.
    return Preconditions.checkNotNull(
        instance.providePlusFriendFragmentPresenterImpl(
            bus, subscription, scheduler, userProvider, channelService),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The argument order here must match the constructor, because the providers are stored
   * positionally.
   */
  public static PlusFriendFragmentModule_ProvidePlusFriendFragmentPresenterImplFactory create(
      PlusFriendFragmentModule module,
      Provider<Bus> busProvider,
      Provider<CompositeDisposable> subscriptionProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<UserProvider> userProvider,
      Provider<ChannelService> channelServiceProvider) {
    return new PlusFriendFragmentModule_ProvidePlusFriendFragmentPresenterImplFactory(
        module,
        busProvider,
        subscriptionProvider,
        schedulerProvider,
        userProvider,
        channelServiceProvider);
  }
}
